// Stands in for the app's backend server (not available): career home page, career tests (results computed
// from the saved answers), plans, target occupation and recommendations.
package com.evrolio.zxx.stub;

import com.evrolio.zxx.stub.AccountApi.User;
import com.evrolio.zxx.stub.ApiServer.Fail;
import com.evrolio.zxx.stub.ApiServer.Req;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 职业生涯接口：首页、职业测评（题目、保存答案并计算结果、结果详情）、生涯计划、目标职业、推荐
 */
class CareerApi {

    private final ApiServer s;
    /** 测评结果，按时间先后 */
    private final List<JSONObject> results = new ArrayList<>();
    /** 生涯计划：用户 -> 证书id */
    private final Map<Long, List<Long>> plans = new HashMap<>();
    /** 目标职业：用户 -> 职业id */
    private final Map<Long, Long> targets = new HashMap<>();

    CareerApi(ApiServer s) {
        this.s = s;
        s.route("v1/my_info/my_homepage", this::homepage);
        s.route("v1/evaluation/paper_list", this::paperList);
        s.route("v1/evaluation/questions_list", this::questions);
        s.route("v1/evaluation/save_answer", this::saveAnswer);
        s.route("v1/evaluation/result_detail", this::resultDetail);
        s.route("v1/my_info/my_plan_add", this::addPlan);
        s.route("v1/my_info/my_plan_delete", this::deletePlan);
        s.route("v1/my_info/my_plan_list", r -> certificatesJson(plansOf(s.account.user(r))));
        s.route("v1/my_info/my_profession_add", this::setTarget);
        s.route("v1/my_info/my_r_certified", r -> certificatesJson(recommendCertificates(s.account.user(r))));
        s.route("v1/my_info/my_r_profession", this::recommendOccupations);
    }

    private List<Long> plansOf(User user) {
        return plans.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    private JSONArray certificatesJson(Iterable<Long> ids) {
        JSONArray array = new JSONArray();
        for (long id : ids) array.put(s.base.certificateJson(s.byId("certificates", id)));
        return array;
    }

    /** 用户某类测评（cateid 1 领域，2 类型）最近一次的结果 */
    private JSONObject latestResult(User user, int cateid) {
        JSONObject latest = null;
        for (JSONObject result : results) {
            if (user != null && result.optLong("userid") == user.id && result.optInt("cateid") == cateid) latest = result;
        }
        return latest;
    }

    /********************************首页*********************************/

    private Object homepage(Req r) {
        User user = s.account.optUser(r);
        JSONArray area = new JSONArray(), type = new JSONArray(), target = new JSONArray();
        JSONArray recommend = new JSONArray(), planned = new JSONArray();
        if (user != null) {
            JSONObject a = latestResult(user, 1), t = latestResult(user, 2);
            if (a != null) area.put(ApiServer.obj("id", a.optLong("id"), "cate_id", a.optInt("cate_id"), "cate_name", a.optString("cate_name")));
            if (t != null) type.put(ApiServer.obj("id", t.optLong("id"), "cate_id", t.optInt("cate_id"), "cate_name", t.optString("cate_name")));
            if (targets.containsKey(user.id)) target.put(s.base.occupationJson(s.byId("professions", targets.get(user.id)), user));
            recommend = certificatesJson(recommendCertificates(user));
            planned = certificatesJson(plansOf(user));
        }
        return ApiServer.obj("banner_data", s.certificate.banners(1), "evaluation_data1", area, "evaluation_data2", type,
                "profession_rs", target, "certified_data", recommend, "plan_data", planned);
    }

    /********************************职业测评*********************************/

    /** 测评试卷列表：{id, cateid, name, content, count, finished(0/1), result_id} */
    private Object paperList(Req r) {
        User user = s.account.user(r);
        JSONArray array = new JSONArray();
        for (JSONObject paper : s.all("tests")) {
            JSONObject latest = null;
            for (JSONObject result : results) {
                if (result.optLong("userid") == user.id && result.optLong("paper_id") == paper.optLong("id")) latest = result;
            }
            array.put(ApiServer.obj("id", paper.optLong("id"), "cateid", paper.optInt("cateid"), "name", paper.optString("name"),
                    "content", paper.optString("content"), "count", paper.optJSONArray("questions").length(),
                    "finished", latest == null ? 0 : 1, "result_id", latest == null ? -1 : latest.optLong("id")));
        }
        return array;
    }

    private JSONObject testPaper(Req r) {
        JSONObject paper = s.need("tests", r.num("exampaper_id"), "测试题数据异常");
        if (r.num("cateid", paper.optInt("cateid")) != paper.optInt("cateid")) throw new Fail("测试题数据异常");
        return paper;
    }

    private Object questions(Req r) throws Exception {
        s.account.user(r);
        JSONObject paper = testPaper(r);
        JSONArray array = new JSONArray();
        List<JSONObject> list = ApiServer.objects(paper.optJSONArray("questions"));
        for (int i = 0; i < list.size(); i++) {
            JSONObject q = list.get(i);
            JSONObject item = ApiServer.obj("id", paper.optLong("id") * 100 + i + 1, "cate_id", q.optInt("cate_id"),
                    "number", i + 1, "type", 1, "title", q.optString("title"), "op", paper.optJSONArray("options"));
            if (paper.has("sc")) {
                item.put("sc", paper.optJSONArray("sc"));
                item.put("answer", 0);
            } else {
                item.put("score", String.valueOf(paper.optInt("score")));
                item.put("answer", paper.optInt("answer"));
            }
            array.put(item);
        }
        return array;
    }

    /**
     * 按服务器保存的题目计算结果：领域测评每题得所选项的分值（sc），类型测评选中 answer 项得 score 分；
     * 每题计入其 cate_id，记下各类的得分与满分，得分率最高的一类为结果。
     */
    private Object saveAnswer(Req r) throws Exception {
        User user = s.account.user(r);
        JSONObject paper = testPaper(r);
        Map<Integer, Integer> answered = new HashMap<>();   // 题号 -> 所选项（从 1 起）
        for (JSONObject a : ApiServer.objects(r.arr("questions"))) {
            if (a.optInt("answered") > 0) answered.put(a.optInt("number"), a.optInt("answered"));
        }
        if (answered.isEmpty()) throw new Fail("请先完成答题");

        Map<Integer, int[]> scores = new LinkedHashMap<>();   // 类型 -> {得分, 满分}
        for (JSONObject type : s.all("test_types")) {
            if (type.optInt("cateid") == paper.optInt("cateid")) scores.put(type.optInt("cate_id"), new int[2]);
        }
        List<JSONObject> list = ApiServer.objects(paper.optJSONArray("questions"));
        JSONArray sc = paper.optJSONArray("sc");
        for (int i = 0; i < list.size(); i++) {
            int[] score = scores.get(list.get(i).optInt("cate_id"));
            int choice = answered.getOrDefault(i + 1, 0) - 1;
            if (sc != null) {
                int max = 0;
                for (int k = 0; k < sc.length(); k++) max = Math.max(max, sc.optInt(k));
                score[1] += max;
                if (choice >= 0 && choice < sc.length()) score[0] += sc.optInt(choice);
            } else {
                score[1] += paper.optInt("score");
                if (choice == paper.optInt("answer")) score[0] += paper.optInt("score");
            }
        }

        JSONArray detail = new JSONArray();
        JSONObject best = null;
        double bestRatio = -1;
        for (Map.Entry<Integer, int[]> e : scores.entrySet()) {
            JSONObject type = null;
            for (JSONObject t : s.all("test_types")) if (t.optInt("cate_id") == e.getKey()) type = t;
            double ratio = e.getValue()[1] == 0 ? 0 : Math.round(e.getValue()[0] * 1000.0 / e.getValue()[1]) / 10.0;
            detail.put(ApiServer.obj("cate_id", e.getKey(), "name", type.optString("name"),
                    "total", e.getValue()[0], "max", e.getValue()[1]));
            if (ratio > bestRatio) {
                bestRatio = ratio;
                best = type;
            }
        }
        long id = s.nextId();
        results.add(ApiServer.obj("id", id, "userid", user.id, "paper_id", paper.optLong("id"), "cateid", paper.optInt("cateid"),
                "cate_id", best.optInt("cate_id"), "cate_name", best.optString("name"), "content", best.optString("content"),
                "industry", best.optLong("industry", -1), "detail", detail,
                "createtime", ApiServer.dateTime(System.currentTimeMillis())));
        return ApiServer.obj("result", 1, "result_id", id);
    }

    private Object resultDetail(Req r) throws Exception {
        long id = r.num("result_id");
        for (JSONObject result : results) {
            if (result.optLong("id") == id) {
                JSONObject answer = new JSONObject(result.toString());
                answer.remove("industry");
                // 各类型的人数占比（ratio，百分数）：同类测评中，最近一次结果为该类型的用户占全部测评用户的比例
                Map<Long, Integer> latestType = new HashMap<>();
                for (JSONObject other : results) {
                    if (other.optInt("cateid") == result.optInt("cateid")) latestType.put(other.optLong("userid"), other.optInt("cate_id"));
                }
                JSONArray detail = answer.getJSONArray("detail");
                for (int i = 0; i < detail.length(); i++) {
                    int count = 0;
                    for (int type : latestType.values()) if (type == detail.getJSONObject(i).optInt("cate_id")) count++;
                    detail.getJSONObject(i).put("ratio", Math.round(count * 1000.0 / latestType.size()) / 10.0);
                }
                User user = s.account.userById(result.optLong("userid"));
                answer.put("nickname", user.nickname == null ? user.mobile : user.nickname);
                answer.put("mobile", user.mobile);
                answer.put("avatar", user.avatar == null ? "" : user.avatar);
                return answer;
            }
        }
        throw new Fail("测评结果不存在");
    }

    /********************************计划与目标*********************************/

    private Object addPlan(Req r) {
        User user = s.account.user(r);
        long id = s.need("certificates", r.num("certified_id"), "资格证不存在").optLong("id");
        if (plansOf(user).contains(id)) throw new Fail("该证书已在计划中");
        plansOf(user).add(id);
        return new JSONObject();
    }

    private Object deletePlan(Req r) {
        User user = s.account.user(r);
        if (!plansOf(user).remove(Long.valueOf(r.num("certified_id")))) throw new Fail("计划不存在");
        return new JSONObject();
    }

    private Object setTarget(Req r) {
        User user = s.account.user(r);
        JSONObject p = s.need("professions", r.num("profession_id"), "职业不存在");
        targets.put(user.id, p.optLong("id"));
        return s.base.occupationJson(p, user);
    }

    /********************************推荐*********************************/

    /** 领域测评结果所对应的行业，没有测评时为 -1 */
    private long testedIndustry(User user) {
        JSONObject area = latestResult(user, 1);
        return area == null ? -1 : area.optLong("industry", -1);
    }

    private long industryOf(JSONObject profession) {
        JSONObject realm = s.byId("realms", profession.optLong("parentid"));
        return realm == null ? -1 : realm.optLong("parentid");
    }

    /** 推荐证书：先是目标职业所需的，再是测评领域内职业所需的，都没有时为全部；去掉已在计划中的 */
    private Set<Long> recommendCertificates(User user) {
        Set<Long> ids = new LinkedHashSet<>();
        if (targets.containsKey(user.id)) {
            JSONArray needed = s.byId("professions", targets.get(user.id)).optJSONArray("certificates");
            for (int i = 0; i < needed.length(); i++) ids.add(needed.optLong(i));
        }
        long industry = testedIndustry(user);
        for (JSONObject p : s.all("professions")) {
            if (industry != -1 && industryOf(p) == industry) {
                JSONArray needed = p.optJSONArray("certificates");
                for (int i = 0; i < needed.length(); i++) ids.add(needed.optLong(i));
            }
        }
        if (ids.isEmpty()) {
            for (JSONObject c : s.all("certificates")) ids.add(c.optLong("id"));
        }
        ids.removeAll(plansOf(user));
        return ids;
    }

    /**
     * 推荐职业：学历达到要求、专业对口（职业不限专业或包含该专业）的职业，
     * 持有的证书与测评领域相符者靠前，按领域分组：[{realm_id, realm_name, realm_data:[职业]}]
     */
    private Object recommendOccupations(Req r) throws Exception {
        User user = s.account.user(r);
        JSONObject education = s.need("education", r.num("education_id"), "学历不存在");
        long major = education.optInt("has") == 1 ? r.num("major_id", -1) : -1;
        long certificate = r.num("certified_id", -1);
        long industry = testedIndustry(user);

        Map<Long, List<JSONObject>> byRealm = new LinkedHashMap<>();
        Map<Long, Integer> realmScore = new HashMap<>();
        for (JSONObject p : s.all("professions")) {
            if (p.optLong("education") > education.optLong("id")) continue;
            JSONArray majors = p.optJSONArray("majors");
            if (major != -1 && majors.length() > 0 && !ApiServer.contains(majors, major)) continue;
            int score = (ApiServer.contains(p.optJSONArray("certificates"), certificate) ? 2 : 0)
                    + (industryOf(p) == industry ? 1 : 0);
            JSONObject item = s.base.occupationJson(p, user);
            item.put("score", score);
            List<JSONObject> list = byRealm.computeIfAbsent(p.optLong("parentid"), k -> new ArrayList<>());
            list.add(item);
            list.sort((x, y) -> y.optInt("score") - x.optInt("score"));
            realmScore.merge(p.optLong("parentid"), score, Math::max);
        }
        List<Long> realms = new ArrayList<>(byRealm.keySet());
        realms.sort((x, y) -> realmScore.get(y) - realmScore.get(x));
        JSONArray array = new JSONArray();
        for (long realmId : realms) {
            array.put(ApiServer.obj("realm_id", realmId, "realm_name", s.byId("realms", realmId).optString("name"),
                    "realm_data", new JSONArray(byRealm.get(realmId))));
        }
        return array;
    }
}
