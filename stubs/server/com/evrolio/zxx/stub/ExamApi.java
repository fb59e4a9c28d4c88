// Stands in for the app's backend server (not available): exam papers (question bank), submitted answers scored
// against the stored right answers, and exam records.
package com.evrolio.zxx.stub;

import com.evrolio.zxx.stub.AccountApi.User;
import com.evrolio.zxx.stub.ApiServer.Fail;
import com.evrolio.zxx.stub.ApiServer.Req;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 题库接口：试卷信息、试题、交卷（每次交卷新建一条考试记录，按标准答案判分）、考试记录（答题卡）
 */
class ExamApi {

    private static final String[] TypeNames = {"", "单选题", "多选题", "判断题", "填空题", "简答题"};

    private static final class Record {
        long id, userId, paperId, time;
        boolean finished; // 交卷时是否全部答完
        int score, spendTime;
        final Map<Long, String> answers = new LinkedHashMap<>();
    }

    private final ApiServer s;
    private final List<Record> records = new ArrayList<>();

    ExamApi(ApiServer s) {
        this.s = s;
        s.route("v1/tiku/paper_detail", this::paperDetail);
        s.route("v1/tiku/question", this::questions);
        s.route("v1/tiku/save_answer", this::saveAnswer);
        s.route("v1/tiku/exam_record", this::examRecord);
    }

    /** 试卷被考过（交卷）的总次数 */
    long attempts(long paperId) {
        return records.stream().filter(r -> r.paperId == paperId).count();
    }

    /** 试卷的题目，按题型排序 */
    private static List<JSONObject> questionsOf(JSONObject paper) {
        List<JSONObject> list = ApiServer.objects(paper.optJSONArray("questions"));
        list.sort((a, b) -> a.optInt("type") - b.optInt("type"));
        return list;
    }

    private static String typeName(int type) {
        return type > 0 && type < TypeNames.length ? TypeNames[type] : "其他";
    }

    /** 统一答案写法后比较：选择题字母不分大小写与顺序，判断题 "1"/"0"，填空题去空白不分大小写 */
    private static String normalize(int type, String answer) {
        String text = answer == null ? "" : answer.trim();
        if (type == 1 || type == 2) {
            return Arrays.stream(text.toUpperCase(Locale.ROOT).split("[,，\\s]+"))
                    .filter(x -> !x.isEmpty()).sorted().collect(Collectors.joining(","));
        }
        return text.toLowerCase(Locale.ROOT);
    }

    /** 判题：1 答对 2 答错 3 已答（简答题不自动判分） 0 未答 */
    private static int judge(JSONObject question, String answer) {
        if (answer == null || answer.trim().isEmpty()) return 0;
        int type = question.optInt("type");
        if (type == 5) return 3;
        return normalize(type, answer).equals(normalize(type, question.optString("right_answer"))) ? 1 : 2;
    }

    private JSONObject paper(Req r) {
        return s.need("papers", r.num("paperid"), "试卷不存在");
    }

    private Object paperDetail(Req r) {
        User user = s.account.user(r);
        JSONObject paper = paper(r);
        int total = 0;
        for (JSONObject q : ApiServer.objects(paper.optJSONArray("questions"))) total += q.optInt("score");
        long done = records.stream().filter(x -> x.userId == user.id && x.paperId == paper.optLong("id")).count();
        return ApiServer.obj("id", paper.optLong("id"), "type", paper.optInt("type"), "type_name", paper.optString("type_name"),
                "title", paper.optString("title"), "level", paper.optInt("level"), "content", paper.optString("content"),
                "answer", 1, "score", total, "problem_count", paper.optJSONArray("questions").length(),
                "exam_time", paper.optInt("exam_time"), "hits", done);
    }

    private Object questions(Req r) throws Exception {
        s.account.user(r);
        JSONObject paper = paper(r);
        Map<Integer, JSONArray> byType = new LinkedHashMap<>();
        for (JSONObject q : questionsOf(paper)) {
            byType.computeIfAbsent(q.optInt("type"), k -> new JSONArray()).put(ApiServer.obj("id", q.optLong("id"),
                    "paper_id", paper.optLong("id"), "type", q.optInt("type"), "question", q.optString("question"),
                    "options", q.optJSONArray("options"), "right_answer", q.optString("right_answer"),
                    "analysis", q.optString("analysis"), "addtime", 1700000000L));
        }
        JSONArray array = new JSONArray();
        for (Map.Entry<Integer, JSONArray> e : byType.entrySet()) {
            array.put(ApiServer.obj("type", e.getKey(), "type_name", typeName(e.getKey()), "list", e.getValue()));
        }
        return array;
    }

    private Object saveAnswer(Req r) {
        User user = s.account.user(r);
        JSONObject paper = paper(r);
        List<JSONObject> questions = questionsOf(paper);
        Record record = new Record();
        for (JSONObject a : ApiServer.objects(r.arr("questions"))) {
            long id = a.has("qusetion_id") ? a.optLong("qusetion_id") : a.optLong("question_id");
            if (questions.stream().noneMatch(q -> q.optLong("id") == id)) throw new Fail("试题数据异常");
            record.answers.put(id, a.optString("answer"));
        }
        record.id = s.nextId();
        record.userId = user.id;
        record.paperId = paper.optLong("id");
        record.finished = r.num("is_finish", 0) == 1;
        record.spendTime = (int) r.num("spend_time", 0);
        record.time = System.currentTimeMillis();
        for (JSONObject q : questions) {
            if (judge(q, record.answers.get(q.optLong("id"))) == 1) record.score += q.optInt("score");
        }
        records.add(record);
        return ApiServer.obj("result", record.id);
    }

    /** 最近一次考试记录（答题卡） */
    private Object examRecord(Req r) throws Exception {
        User user = s.account.user(r);
        JSONObject paper = paper(r);
        Record record = null;
        for (Record x : records) {
            if (x.userId == user.id && x.paperId == paper.optLong("id")) record = x;
        }
        if (record == null) throw new Fail("暂无考试记录");

        List<JSONObject> questions = questionsOf(paper);
        Map<Integer, JSONArray> byType = new LinkedHashMap<>();
        int answered = 0, offset = 0;
        for (int i = 0; i < questions.size(); i++) {
            JSONObject q = questions.get(i);
            String answer = record.answers.get(q.optLong("id"));
            int state = judge(q, answer);
            if (state != 0) {
                answered++;
                offset = Math.min(i + 1, questions.size() - 1);
            }
            byType.computeIfAbsent(q.optInt("type"), k -> new JSONArray()).put(ApiServer.obj("question_id", q.optLong("id"),
                    "type", q.optInt("type"), "is_right", state, "answer", answer == null ? "" : answer));
        }
        JSONArray types = new JSONArray();
        for (Map.Entry<Integer, JSONArray> e : byType.entrySet()) {
            types.put(ApiServer.obj("type", e.getKey(), "type_name", typeName(e.getKey()), "list", e.getValue()));
        }
        return ApiServer.obj("id", record.id, "score", record.score, "total_count", questions.size(), "exam_count", answered,
                "is_finish", record.finished ? 1 : 0, "offset", offset, "spend_time", record.spendTime,
                "create_time", ApiServer.dateTime(record.time), "records", types);
    }
}
