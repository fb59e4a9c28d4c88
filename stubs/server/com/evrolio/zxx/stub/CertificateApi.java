// Stands in for the app's backend server (not available): certificate pages (home page, categories, details,
// notices, levels and subjects), specials, news, courses with chapters, books and freight.
package com.evrolio.zxx.stub;

import com.evrolio.zxx.stub.AccountApi.User;
import com.evrolio.zxx.stub.ApiServer.Fail;
import com.evrolio.zxx.stub.ApiServer.Req;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 证书相关接口：证书首页、分类、详情、公告、备考证书、科目、专题、资讯、课程（章节）、图书与运费
 */
class CertificateApi {

    private final ApiServer s;
    /** 备考证书：用户 -> [证书id, 等级id] */
    private final Map<Long, List<long[]>> prepared = new HashMap<>();

    CertificateApi(ApiServer s) {
        this.s = s;
        s.route("v1/certificate/homepage", this::homepage);
        s.route("v1/certificate/category_data", r -> categories());
        s.route("v1/certificate/keywords_data", this::keywords);
        s.route("v1/certificate/list_info", this::listInfo);
        s.route("v1/certificate/detail", this::detail);
        s.route("v1/certificate/notice_detail", this::noticeDetail);
        s.route("v1/certificate/my_certified_add", this::addPrepared);
        s.route("v1/my_info/my_certified_delete", this::deletePrepared);
        s.route("v1/certificate/subject_list", this::subjects);
        s.route("v1/certificate/subject_paper", this::subjectPapers);
        s.route("v1/certificate/subject_course", this::subjectCourses);
        s.route("v1/certificate/subject_book", this::subjectBooks);
        s.route("v1/certificate/special_list", this::specialList);
        s.route("v1/certificate/news_list", this::newsList);
        s.route("v1/certificate/news_detail", this::newsDetail);
        s.route("v1/certificate/couse_list", this::courseList);
        s.route("v1/book/book_detail", this::bookDetail);
        s.route("v1/book/freight", this::freight);
        s.route("v1/course/course_detail", this::courseDetail);
        s.route("v1/course/chapter", this::chapters);
    }

    /********************************供其他接口类使用*********************************/

    /** 学过的人数：基础人数加上已支付的购买数 */
    long learnCount(JSONObject course) {
        return course.optLong("hits") + s.order.soldCount(1, course.optLong("id"));
    }

    long buyCount(JSONObject book) {
        return book.optLong("buy_count") + s.order.soldCount(2, book.optLong("id"));
    }

    /** 运费：按图书的运费模板与省份计算，每多一件加收 extra */
    double freight(JSONObject book, long provinceId, long number) {
        if (s.base.isProvince(provinceId)) {
            JSONObject template = s.data.optJSONObject("freight").optJSONObject(book.optString("freight_id"));
            JSONObject provinces = template.optJSONObject("provinces");
            double fee = provinces.has(String.valueOf(provinceId)) ? provinces.optDouble(String.valueOf(provinceId))
                    : template.optDouble("default");
            return fee + template.optDouble("extra") * Math.max(0, number - 1);
        }
        throw new Fail("地址信息有误");
    }

    List<long[]> preparedOf(User user) {
        return prepared.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    /** 证书的某个等级，不存在时为 null */
    static JSONObject level(JSONObject certificate, long levelId) {
        for (JSONObject level : ApiServer.objects(certificate.optJSONArray("levels"))) {
            if (level.optLong("info_id") == levelId) return level;
        }
        return null;
    }

    /********************************各类数据的 JSON*********************************/

    private JSONObject bannerJson(JSONObject b) {
        String link = b.optString("link");
        return ApiServer.obj("id", b.optString("id"), "title", b.optString("title"), "block", b.optString("block"),
                "type", b.optString("type"), "thumb", s.img("banner", b.optLong("id")), "video", "", "cc_id", "",
                "link_type", b.optString("link_type"), "link_url", link.isEmpty() ? "" : s.url(link),
                "course_id", b.optString("course_id", "0"), "book_id", b.optString("book_id", "0"),
                "news_id", b.optString("news_id", "0"));
    }

    /** block 1 轮播在职业生涯首页，2 在证书首页 */
    JSONArray banners(int block) {
        JSONArray array = new JSONArray();
        for (JSONObject b : s.all("banners")) {
            if (b.optInt("block") == block) array.put(bannerJson(b));
        }
        return array;
    }

    private JSONObject specialJson(JSONObject sp) {
        long id = sp.optLong("id");
        return ApiServer.obj("id", String.valueOf(id), "title", sp.optString("title"), "block", sp.optString("block"),
                "thumb", s.img("special", id), "link_url", s.url("web/special/" + id),
                "create_time", sp.optString("create_time"), "hits", sp.optString("hits"),
                "type", sp.optString("type"), "video_type", sp.optString("video_type"), "cc_id", sp.optString("cc_id", ""));
    }

    private JSONObject newsJson(JSONObject n) {
        long id = n.optLong("id");
        return ApiServer.obj("id", String.valueOf(id), "title", n.optString("title"), "cateid", n.optString("cateid"),
                "thumb", s.img("news", id), "create_time", n.optString("create_time"), "hits", n.optString("hits"));
    }

    private JSONObject courseJson(JSONObject c) {
        long id = c.optLong("id");
        return ApiServer.obj("id", String.valueOf(id), "name", c.optString("name"), "img1", s.img("course", id),
                "price", ApiServer.money(c.optDouble("price")), "true_price", ApiServer.money(c.optDouble("true_price")),
                "hits", String.valueOf(learnCount(c)), "description", c.optString("description"),
                "online_time", c.optString("online_time"), "offline_time", c.optString("offline_time"),
                "not_certificate", c.optString("not_certificate"));
    }

    private JSONObject bookJson(JSONObject b) {
        long id = b.optLong("id");
        return ApiServer.obj("id", String.valueOf(id), "name", b.optString("name"), "img1", s.img("book", id),
                "price", ApiServer.money(b.optDouble("price")), "true_price", ApiServer.money(b.optDouble("true_price")),
                "description", b.optString("description"), "buy_count", String.valueOf(buyCount(b)));
    }

    private List<JSONObject> filter(String key, String field, long value) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : s.all(key)) {
            if (value == -1 || o.optLong(field) == value) list.add(o);
        }
        return list;
    }

    /********************************证书首页*********************************/

    private Object homepage(Req r) {
        User user = s.account.optUser(r);
        JSONArray mine = new JSONArray();
        if (user != null) {
            for (long[] item : preparedOf(user)) {
                JSONObject c = s.byId("certificates", item[0]);
                JSONObject level = level(c, item[1]);
                mine.put(ApiServer.obj("name", c.optString("name") + "（" + level.optString("level") + "）",
                        "certified_id", String.valueOf(item[0]), "level_id", String.valueOf(item[1]),
                        "thumb", s.img("certificate", item[0])));
            }
        }
        JSONArray specialImage = new JSONArray(), specialCourse = new JSONArray(), news = new JSONArray(), courses = new JSONArray();
        for (JSONObject sp : filter("specials", "block", 1)) specialImage.put(specialJson(sp));
        for (JSONObject sp : filter("specials", "block", 2)) specialCourse.put(specialJson(sp));
        for (JSONObject n : s.all("news")) news.put(newsJson(n));
        for (JSONObject c : s.all("courses")) courses.put(courseJson(c));
        return ApiServer.obj("banner", banners(2), "my_certificate", mine, "special_image", specialImage,
                "special_course", specialCourse, "news", news, "course_data", courses);
    }

    /********************************添加资格证：分类、关键词、列表*********************************/

    private JSONArray categories() {
        JSONArray array = new JSONArray();
        for (JSONObject c : s.all("categories")) array.put(ApiServer.obj("id", c.optString("id"), "name", c.optString("name")));
        return array;
    }

    private Object keywords(Req r) {
        JSONObject category = s.need("categories", r.num("category_id"), "分类不存在");
        JSONArray array = new JSONArray();
        for (JSONObject k : ApiServer.objects(category.optJSONArray("keywords"))) {
            array.put(ApiServer.obj("id", k.optString("id"), "name", k.optString("name")));
        }
        return array;
    }

    private Object listInfo(Req r) {
        long category = r.num("category_id", -1), keywords = r.num("keywords_id", -1);
        JSONArray array = new JSONArray();
        for (JSONObject c : s.all("certificates")) {
            if ((category == -1 || c.optLong("category_id") == category) && (keywords == -1 || c.optLong("keywords_id") == keywords)) {
                array.put(ApiServer.obj("id", c.optString("id"), "name", c.optString("name"),
                        "thumb", s.img("certificate", c.optLong("id")), "content", c.optString("content")));
            }
        }
        return array;
    }

    /********************************证书详情、公告、备考*********************************/

    private Object detail(Req r) {
        JSONObject c = s.need("certificates", r.num("certified_id"), "资格证不存在");
        long id = c.optLong("id");
        JSONObject head = ApiServer.obj("id", id, "name", c.optString("name"), "thumb", s.img("certificate", id),
                "content", c.optString("content"), "difficulty", c.optDouble("difficulty"),
                "influence", c.optDouble("influence"), "pay_level", c.optDouble("pay_level"));
        JSONArray notices = new JSONArray();
        for (JSONObject n : ApiServer.objects(c.optJSONArray("notices"))) {
            notices.put(ApiServer.obj("id", n.optLong("id"), "title", n.optString("title"), "create_time", n.optString("create_time")));
        }
        JSONArray professions = new JSONArray();
        for (JSONObject p : s.all("professions")) {
            if (ApiServer.contains(p.optJSONArray("certificates"), id)) professions.put(s.base.occupationJson(p, s.account.optUser(r)));
        }
        JSONArray books = new JSONArray(), courses = new JSONArray(), levels = new JSONArray();
        for (JSONObject b : filter("books", "certified_id", id)) books.put(bookJson(b));
        for (JSONObject k : filter("courses", "certified_id", id)) courses.put(courseJson(k));
        for (JSONObject level : ApiServer.objects(c.optJSONArray("levels"))) {
            JSONArray subjects = new JSONArray();
            for (JSONObject sub : ApiServer.objects(level.optJSONArray("subjects"))) subjects.put(sub.optString("name"));
            levels.put(ApiServer.obj("info_id", level.optLong("info_id"), "level", level.optString("level"),
                    "info", level.optString("info"), "subject", subjects));
        }
        return ApiServer.obj("certificate_list", new JSONArray().put(head), "notice_list", notices,
                "profession_list", professions, "book_list", books, "course_list", courses, "info_list", levels);
    }

    private Object noticeDetail(Req r) {
        long id = r.num("notice_id");
        for (JSONObject c : s.all("certificates")) {
            for (JSONObject n : ApiServer.objects(c.optJSONArray("notices"))) {
                if (n.optLong("id") == id) {
                    return ApiServer.obj("id", id, "title", n.optString("title"), "create_time", n.optString("create_time"),
                            "content", n.optString("content"), "certified_id", c.optLong("id"));
                }
            }
        }
        throw new Fail("公告不存在");
    }

    private Object addPrepared(Req r) {
        User user = s.account.user(r);
        JSONObject c = s.need("certificates", r.num("certified_id"), "资格证不存在");
        long levelId = r.num("level_id", -1);
        JSONArray levels = c.optJSONArray("levels");
        if (levelId == -1 && levels.length() == 1) levelId = levels.optJSONObject(0).optLong("info_id");
        if (level(c, levelId) == null) throw new Fail("请选择报考等级");
        for (long[] item : preparedOf(user)) {
            if (item[0] == c.optLong("id") && item[1] == levelId) throw new Fail("该证书已在备考中");
        }
        preparedOf(user).add(new long[]{c.optLong("id"), levelId});
        return new JSONObject();
    }

    private Object deletePrepared(Req r) {
        User user = s.account.user(r);
        long certificate = r.num("certified_id"), levelId = r.num("level_id", -1);
        if (!preparedOf(user).removeIf(item -> item[0] == certificate && (levelId == -1 || item[1] == levelId))) {
            throw new Fail("备考证书不存在");
        }
        return new JSONObject();
    }

    /********************************学习：科目、试卷、课程、图书*********************************/

    private Object subjects(Req r) {
        long levelId = r.num("info_id");
        for (JSONObject c : s.all("certificates")) {
            JSONObject level = level(c, levelId);
            if (level != null) {
                JSONArray array = new JSONArray();
                for (JSONObject sub : ApiServer.objects(level.optJSONArray("subjects"))) {
                    array.put(ApiServer.obj("id", sub.optString("id"), "name", sub.optString("name")));
                }
                return array;
            }
        }
        throw new Fail("报考等级不存在");
    }

    private Object subjectPapers(Req r) {
        JSONArray array = new JSONArray();
        for (JSONObject p : filter("papers", "subject_id", r.num("subject_id"))) {
            array.put(ApiServer.obj("id", p.optString("id"), "title", p.optString("title"),
                    "hits", String.valueOf(s.exam.attempts(p.optLong("id")))));
        }
        return array;
    }

    private Object subjectCourses(Req r) {
        JSONArray array = new JSONArray();
        for (JSONObject c : filter("courses", "subject_id", r.num("subject_id"))) array.put(courseJson(c));
        return array;
    }

    private Object subjectBooks(Req r) {
        JSONArray array = new JSONArray();
        for (JSONObject b : filter("books", "subject_id", r.num("subject_id"))) array.put(bookJson(b));
        return array;
    }

    /********************************专题、资讯、课程列表（分页）*********************************/

    private Object specialList(Req r) {
        List<JSONObject> all = filter("specials", "block", r.num("block", -1));
        JSONArray array = new JSONArray();
        for (JSONObject sp : ApiServer.page(all, r.num("page", 1), r.num("pagesize", 10))) array.put(specialJson(sp));
        return ApiServer.obj("total", all.size(), "special_list", array);
    }

    private Object newsList(Req r) {
        List<JSONObject> all = filter("news", "cateid", r.num("cateid", -1));
        JSONArray array = new JSONArray();
        for (JSONObject n : ApiServer.page(all, r.num("page", 1), r.num("pagesize", 10))) array.put(newsJson(n));
        return ApiServer.obj("total", all.size(), "news_list", array);
    }

    private Object newsDetail(Req r) throws Exception {
        JSONObject n = s.need("news", r.num("news_id"), "资讯不存在");
        n.put("hits", n.optLong("hits") + 1);
        JSONObject result = newsJson(n);
        result.put("content", n.optString("content"));
        return result;
    }

    private Object courseList(Req r) {
        List<JSONObject> all = s.all("courses");
        JSONArray array = new JSONArray();
        for (JSONObject c : ApiServer.page(all, r.num("page", 1), r.num("pagesize", 10))) array.put(courseJson(c));
        return ApiServer.obj("total", all.size(), "course_data", array);
    }

    /********************************图书与运费*********************************/

    private Object bookDetail(Req r) throws Exception {
        JSONObject b = s.need("books", r.num("bookid"), "图书不存在");
        long id = b.optLong("id");
        JSONObject fees = s.data.optJSONObject("freight").optJSONObject(b.optString("freight_id"));
        double lowest = fees.optDouble("default");
        for (java.util.Iterator<String> it = fees.optJSONObject("provinces").keys(); it.hasNext(); ) {
            lowest = Math.min(lowest, fees.optJSONObject("provinces").optDouble(it.next()));
        }
        JSONObject result = bookJson(b);
        result.put("imgs", new JSONArray().put(s.img("book", id)).put(s.img("book_back", id)));
        result.put("video", "");
        result.put("freight_id", b.optString("freight_id"));
        result.put("content", b.optString("content"));
        result.put("qa", b.optString("qa"));
        result.put("freight", ApiServer.money(lowest));
        result.put("collect", s.account.isCollected(s.account.optUser(r), 2, id) ? "1" : "0");
        result.put("cc_account", "");
        return result;
    }

    private Object freight(Req r) {
        JSONObject b = s.need("books", r.num("bookid"), "图书不存在");
        return ApiServer.obj("price", ApiServer.money(freight(b, r.num("province_id", -1), r.num("number", 1))));
    }

    /********************************课程详情与章节*********************************/

    private Object courseDetail(Req r) throws Exception {
        JSONObject c = s.need("courses", r.num("courseid"), "课程不存在");
        User user = s.account.optUser(r);
        long id = c.optLong("id");
        JSONObject result = courseJson(c);
        result.put("imgs", new JSONArray().put(s.img("course", id)));
        result.put("video", "");
        result.put("learn_count", String.valueOf(learnCount(c)));
        result.put("content", c.optString("content"));
        result.put("qa", c.optString("qa"));
        result.put("is_buy", user != null && s.order.hasPaid(user, 1, id) ? "1" : "0");
        result.put("collect", s.account.isCollected(user, 1, id) ? "1" : "0");
        result.put("lesson_num", String.valueOf(lessonCount(c.optJSONArray("chapters"))));
        result.put("cc_account", "");
        return result;
    }

    /** 课时数：可播放的末级章节数 */
    static int lessonCount(JSONArray chapters) {
        int count = 0;
        for (JSONObject ch : ApiServer.objects(chapters)) {
            count += ch.has("child") ? lessonCount(ch.optJSONArray("child")) : (ch.has("cc_vid") ? 1 : 0);
        }
        return count;
    }

    private Object chapters(Req r) throws Exception {
        JSONObject c = s.need("courses", r.num("courseid"), "课程不存在");
        return chapterTree(c.optJSONArray("chapters"), c.optLong("id") * 100, new int[]{0});
    }

    /** 章节树：{id, name, status("2" 可播放), type("1" 点播 "0" 直播 "2" 回放), cc_vid, record_id, live_id, cc_account, cc_key, list(子章节)} */
    private JSONArray chapterTree(JSONArray source, long idBase, int[] seq) throws Exception {
        JSONArray array = new JSONArray();
        for (JSONObject ch : ApiServer.objects(source)) {
            JSONObject node = ApiServer.obj("id", String.valueOf(idBase + ++seq[0]), "name", ch.optString("name"),
                    "status", ch.has("cc_vid") ? "2" : "1", "type", ch.optString("type", "1"),
                    "cc_vid", ch.optString("cc_vid", ""), "record_id", ch.optString("record_id", ""), "live_id", "", "cc_account", "", "cc_key", "");
            if (ch.has("child")) node.put("list", chapterTree(ch.optJSONArray("child"), idBase, seq));
            array.put(node);
        }
        return array;
    }

    /********************************网页（专题、资讯链接）*********************************/

    byte[] webPage(String path) {
        String[] parts = path.split("/");
        if (parts.length != 3) return null;
        long id;
        try {
            id = Long.parseLong(parts[2]);
        } catch (NumberFormatException e) {
            return null;
        }
        JSONObject item = "special".equals(parts[1]) ? s.byId("specials", id) : "news".equals(parts[1]) ? s.byId("news", id) : null;
        if (item == null) return null;
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + item.optString("title")
                + "</title></head><body><h1>" + item.optString("title") + "</h1><p>" + item.optString("content", item.optString("title"))
                + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }
}
