// Stands in for the app's backend server (not available): base data (education, universities, majors,
// certificates, address tree, industries, fields, occupations) from stubs/server/data.json.
package com.evrolio.zxx.stub;

import com.evrolio.zxx.stub.AccountApi.User;
import com.evrolio.zxx.stub.ApiServer.Fail;
import com.evrolio.zxx.stub.ApiServer.Req;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 基础数据接口：学历、高校、专业、证书、省市区、行业、领域、职业（列表与详情）
 */
class BaseDataApi {

    private final ApiServer s;
    /** 省市区：id -> {id, name, father, type} */
    private final Map<Long, JSONObject> addressNodes = new HashMap<>();
    private final JSONArray addressTree;

    BaseDataApi(ApiServer s) throws Exception {
        this.s = s;
        addressTree = buildAddress(s.list("address"), 0, 1);
        s.route("v1/Base_info/education_info", r -> s.list("education"));
        s.route("v1/account/school", r -> s.list("universities"));
        s.route("v1/account/major", r -> s.list("majors"));
        s.route("v1/account/address", r -> addressTree);
        s.route("v1/certificate/list_data", r -> certificates());
        s.route("v1/industry/industry_list", r -> industries());
        s.route("v1/realm/realm_list", this::realmList);
        s.route("v1/profession/profession_list", this::professionList);
        s.route("v1/realm/realm_detail", this::realmDetail);
        s.route("v1/profession/profession_detail", this::professionDetail);
    }

    /********************************省市区*********************************/

    /** data.json 中的 [id, name, [子级]] 转为应用解析的 {id, name, father, type, child} */
    private JSONArray buildAddress(JSONArray source, long father, int level) throws Exception {
        JSONArray result = new JSONArray();
        for (int i = 0; i < source.length(); i++) {
            JSONArray item = source.getJSONArray(i);
            JSONObject node = ApiServer.obj("id", item.getLong(0), "name", item.getString(1), "father", father, "type", level);
            addressNodes.put(item.getLong(0), ApiServer.obj("id", item.getLong(0), "name", item.getString(1),
                    "father", father, "type", level));
            JSONArray child = buildAddress(item.getJSONArray(2), item.getLong(0), level + 1);
            if (child.length() > 0) node.put("child", child);
            result.put(node);
        }
        return result;
    }

    String addressName(long id) {
        JSONObject node = addressNodes.get(id);
        return node == null ? "" : node.optString("name");
    }

    boolean isProvince(long id) {
        JSONObject node = addressNodes.get(id);
        return node != null && node.optInt("type") == 1;
    }

    /** 检查省/市/区三级是否存在且上下级对应 */
    void checkAddress(long province, long city, long area) {
        JSONObject p = addressNodes.get(province), c = addressNodes.get(city), a = addressNodes.get(area);
        if (p == null || c == null || a == null || p.optInt("type") != 1
                || c.optLong("father") != province || a.optLong("father") != city) {
            throw new Fail("地址信息有误");
        }
    }

    /********************************证书、行业、领域、职业*********************************/

    JSONObject certificateJson(JSONObject c) {
        return ApiServer.obj("id", c.optLong("id"), "name", c.optString("name"), "content", c.optString("content"),
                "thumb", s.img("certificate", c.optLong("id")));
    }

    private JSONArray certificates() {
        JSONArray array = new JSONArray();
        for (JSONObject c : s.all("certificates")) array.put(certificateJson(c));
        return array;
    }

    private JSONObject industryJson(JSONObject i) {
        return ApiServer.obj("id", i.optLong("id"), "name", i.optString("name"), "content", i.optString("content"));
    }

    private JSONArray industries() {
        JSONArray array = new JSONArray();
        for (JSONObject i : s.all("industries")) array.put(industryJson(i));
        return array;
    }

    private Object realmList(Req r) {
        long industry = r.num("industryid", -1);
        JSONArray array = new JSONArray();
        for (JSONObject f : s.all("realms")) {
            if (industry == -1 || f.optLong("parentid") == industry) {
                array.put(ApiServer.obj("id", f.optLong("id"), "name", f.optString("name"), "parentid", f.optLong("parentid")));
            }
        }
        return array;
    }

    /** 职业的列表数据：id, name, parentid(领域id), photo, content, hot(热度 0-5), collect(0/1) */
    JSONObject occupationJson(JSONObject p, User user) {
        long id = p.optLong("id");
        return ApiServer.obj("id", id, "name", p.optString("name"), "parentid", p.optLong("parentid"),
                "photo", s.img("profession", id), "content", p.optString("content"), "hot", p.optDouble("hot"),
                "collect", s.account.isCollected(user, 3, id) ? 1 : 0);
    }

    private Object professionList(Req r) {
        long realm = r.num("realmid", -1);
        User user = s.account.optUser(r);
        JSONArray array = new JSONArray();
        for (JSONObject p : s.all("professions")) {
            if (realm == -1 || p.optLong("parentid") == realm) array.put(occupationJson(p, user));
        }
        return array;
    }

    private Object realmDetail(Req r) {
        JSONObject realm = s.need("realms", r.num("realmid"), "领域不存在");
        User user = s.account.optUser(r);
        JSONObject industry = s.byId("industries", realm.optLong("parentid"));
        JSONArray professions = new JSONArray();
        for (JSONObject p : s.all("professions")) {
            if (p.optLong("parentid") == realm.optLong("id")) professions.put(occupationJson(p, user));
        }
        return ApiServer.obj("id", realm.optLong("id"), "name", realm.optString("name"),
                "industry", industry == null ? new JSONObject() : industryJson(industry), "profession", professions);
    }

    private Object professionDetail(Req r) {
        JSONObject p = s.need("professions", r.num("professionid"), "职业不存在");
        User user = s.account.optUser(r);
        long id = p.optLong("id");
        JSONArray majors = new JSONArray();
        for (JSONObject m : s.all("majors")) {
            if (ApiServer.contains(p.optJSONArray("majors"), m.optLong("id"))) majors.put(m);
        }
        JSONArray certificates = new JSONArray();
        for (JSONObject c : s.all("certificates")) {
            if (ApiServer.contains(p.optJSONArray("certificates"), c.optLong("id"))) certificates.put(certificateJson(c));
        }
        // 薪资：初级为 data.json 中的区间，中级、高级依次上浮
        JSONArray salary = p.optJSONArray("salary");
        double lower = salary.optDouble(0), upper = salary.optDouble(1);
        String[] titles = {"初级", "中级", "高级"};
        double[] rates = {1, 1.6, 2.5};
        JSONArray levels = new JSONArray();
        for (int i = 0; i < titles.length; i++) {
            levels.put(ApiServer.obj("desc", titles[i], "lower", Math.round(lower * rates[i]), "upper", Math.round(upper * rates[i])));
        }
        JSONObject education = s.byId("education", p.optLong("education"));
        String name = p.optString("name");
        JSONObject intro = ApiServer.obj("content", p.optString("content"),
                "salary", name + "入门月薪约" + Math.round(lower) + "-" + Math.round(upper) + "元，随经验增长。",
                "plan", p.optString("plan"),
                "promote", "考取相关证书、积累项目经验可加快" + name + "的晋升。",
                "notes", "热度 " + p.optDouble("hot") + " / 5");
        return ApiServer.obj("id", id, "name", name, "photo", s.img("profession", id),
                "collect", s.account.isCollected(user, 3, id) ? 1 : 0,
                "education", education == null ? "不限" : education.optString("name") + "及以上",
                "major", majors, "certified", certificates, "level", levels, "data", intro);
    }
}
