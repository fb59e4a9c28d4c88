// Stands in for the app's backend server (not available): accounts (SMS codes, login, passwords), user info and
// avatar, shipping addresses, collections and feedback, kept in memory.
package com.evrolio.zxx.stub;

import com.evrolio.zxx.stub.ApiServer.Fail;
import com.evrolio.zxx.stub.ApiServer.Req;
import com.evrolio.zxx.stub.ApiServer.Upload;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 账号相关接口：验证码、登录注册、密码、用户信息、头像、收货地址、收藏、意见反馈
 */
class AccountApi {

    static final class User {
        long id;
        String mobile;
        String pwdHash;
        String nickname;
        String avatar;
        String birthday;
        String email;
        String schoolTime;
        int gender;
        long provinceId = -1, cityId = -1, areaId = -1, universityId = -1, majorId = -1;
    }

    static final class Address {
        long id;
        long userId;
        String name, phone, detail;
        long provinceId, cityId, areaId;
        boolean isDefault;
    }

    private static final class Code {
        final String code, type;
        final long time;

        Code(String code, String type, long time) {
            this.code = code;
            this.type = type;
            this.time = time;
        }
    }

    private static final long CodeLife = 10 * 60 * 1000L;

    private final ApiServer s;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<Address> addresses = new ArrayList<>();
    /** 收藏：用户 -> ("类型:对象id" -> 收藏时间毫秒)，类型 1 课程 2 图书 3 职业 */
    private final Map<Long, LinkedHashMap<String, Long>> collects = new HashMap<>();
    private final List<JSONObject> feedbacks = new ArrayList<>();

    AccountApi(ApiServer s) {
        this.s = s;
        s.route("v1/send_sms/sending", this::sendSms);
        s.route("v1/user/login_sms", this::loginBySms);
        s.route("v1/user/login_password", this::loginByPassword);
        s.route("v1/user/register", this::register);
        s.route("v1/user/reset_password", this::resetPassword);
        s.route("v1/user/set_password", this::setPassword);
        s.route("v1/account/user", r -> userInfo(user(r)));
        s.route("v1/account/save_user", this::saveUser);
        s.route("v1/account/avatar", this::avatar);
        s.route("v1/account/user_address", this::userAddress);
        s.route("v1/account/save_address", this::saveAddress);
        s.route("v1/account/del_address", this::deleteAddress);
        s.route("v1/collect/confirm", this::collect);
        s.route("v1/collect/cancel", this::cancelCollect);
        s.route("v1/collect/my_collect", this::myCollect);
        s.route("v1/feedback/feedback_add", this::feedback);
    }

    /********************************供其他接口类使用*********************************/

    /** 参数 userid 对应的用户，未登录（没有或不存在）时失败 */
    User user(Req r) {
        User user = optUser(r);
        if (user == null) throw new Fail("未登录");
        return user;
    }

    /** 参数 userid 对应的用户，可为空 */
    User optUser(Req r) {
        return users.get(r.num("userid", -1));
    }

    User userById(long id) {
        return users.get(id);
    }

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    boolean isCollected(User user, int type, long objectId) {
        return user != null && collects.containsKey(user.id) && collects.get(user.id).containsKey(type + ":" + objectId);
    }

    Address address(User user, long addressId) {
        for (Address a : addresses) {
            if (a.id == addressId && a.userId == user.id) return a;
        }
        return null;
    }

    /********************************验证码与登录*********************************/

    private static String checkPhone(Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式有误");
        return mobile;
    }

    private static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 32) throw new Fail("密码长度应为6-32位");
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    private Object sendSms(Req r) {
        String mobile = checkPhone(r);
        String type = r.str("type");
        User user = byMobile(mobile);
        if ("register".equals(type) && user != null && user.pwdHash != null) throw new Fail("该手机号已注册");
        if ("reset".equals(type) && user == null) throw new Fail("该手机号未注册");
        if (!"register".equals(type) && !"reset".equals(type) && !"login".equals(type)) throw new Fail("验证码类型错误");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new Code(code, type, System.currentTimeMillis()));
        lastCodes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return new JSONObject();
    }

    /** 校验并用掉验证码 */
    private void useCode(String mobile, String input, String type) {
        Code code = codes.get(mobile);
        if (code == null || !code.type.equals(type) || System.currentTimeMillis() - code.time > CodeLife) {
            throw new Fail("验证码已过期");
        }
        if (!code.code.equals(input)) throw new Fail("验证码错误");
        codes.remove(mobile);
    }

    private User create(String mobile) {
        User user = new User();
        user.id = s.nextId();
        user.mobile = mobile;
        users.put(user.id, user);
        return user;
    }

    private Object loginBySms(Req r) {
        String mobile = checkPhone(r);
        useCode(mobile, r.str("code"), "login");
        User user = byMobile(mobile);
        if (user == null) user = create(mobile);   // 验证码登录的新用户直接建号（尚未设密码）
        return ApiServer.obj("userid", user.id, "username", user.mobile, "mobile", user.mobile,
                "flag", user.pwdHash != null ? 1 : 0);
    }

    private Object loginByPassword(Req r) {
        String mobile = checkPhone(r);
        User user = byMobile(mobile);
        if (user == null) throw new Fail("该手机号未注册");
        if (user.pwdHash == null) throw new Fail("该账号未设置密码，请使用验证码登录");
        if (!user.pwdHash.equals(hash(r.str("password")))) throw new Fail("密码错误");
        return ApiServer.obj("userid", user.id, "username", user.mobile, "mobile", user.mobile);
    }

    private Object register(Req r) {
        String mobile = checkPhone(r);
        String password = r.str("password");
        checkPassword(password);
        User user = byMobile(mobile);
        if (user != null && user.pwdHash != null) throw new Fail("该手机号已注册");
        useCode(mobile, r.str("code"), "register");
        if (user == null) user = create(mobile);
        user.pwdHash = hash(password);
        return ApiServer.obj("userid", user.id, "username", user.mobile, "mobile", user.mobile);
    }

    private Object resetPassword(Req r) {
        String mobile = checkPhone(r);
        String password = r.str("password");
        checkPassword(password);
        User user = byMobile(mobile);
        if (user == null) throw new Fail("该手机号未注册");
        useCode(mobile, r.str("code"), "reset");
        user.pwdHash = hash(password);
        return new JSONObject();
    }

    private Object setPassword(Req r) {
        User user = user(r);
        String password = r.str("password");
        checkPassword(password);
        user.pwdHash = hash(password);
        return new JSONObject();
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(("zxx:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /********************************用户信息*********************************/

    private Object userInfo(User u) {
        return ApiServer.obj("id", u.id, "username", u.mobile, "mobile", u.mobile, "nickname", u.nickname,
                "avatar", u.avatar, "birthday", u.birthday, "gender", u.gender,
                "province_id", u.provinceId, "city_id", u.cityId, "area_id", u.areaId,
                "university_id", u.universityId, "major_id", u.majorId, "u_time", u.schoolTime,
                "email", u.email, "hass_pwd", u.pwdHash != null ? 1 : 0);
    }

    private Object saveUser(Req r) {
        User u = user(r);
        String type = r.str("type");
        String value = r.str("data");
        switch (type) {
            case "nickname":
                if (value.isEmpty() || value.length() > 20) throw new Fail("昵称应为1-20个字");
                u.nickname = value;
                break;
            case "gender":
                long gender = r.num("data");
                if (gender < 0 || gender > 2) throw new Fail("性别数据错误");
                u.gender = (int) gender;
                break;
            case "birthday": {
                long millis = r.num("data");
                if (millis < 1e11) millis *= 1000;   // 也接受秒
                if (millis > System.currentTimeMillis()) throw new Fail("生日不能晚于今天");
                u.birthday = ApiServer.date(millis);
                break;
            }
            case "university":
                u.universityId = s.need("universities", r.num("data"), "学校不存在").optLong("id");
                break;
            case "major":
                u.majorId = s.need("majors", r.num("data"), "专业不存在").optLong("id");
                break;
            case "u_time":
                if (value.isEmpty()) throw new Fail("入学时间不能为空");
                u.schoolTime = value;
                break;
            case "email":
                if (!value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("邮箱格式异常");
                u.email = value;
                break;
            case "address": {
                JSONObject address = r.obj("data");
                if (address == null) throw new Fail("地址数据错误");
                long province = address.optLong("province_id", -1), city = address.optLong("city_id", -1),
                        area = address.optLong("area_id", -1);
                s.base.checkAddress(province, city, area);
                u.provinceId = province;
                u.cityId = city;
                u.areaId = area;
                break;
            }
            default:
                throw new Fail("不支持的修改类型");
        }
        return userInfo(u);
    }

    private Object avatar(Req r) {
        User u = user(r);
        Upload pic = r.files.get("pic");
        if (pic == null || pic.data.length == 0) throw new Fail("请选择头像图片");
        u.avatar = s.store("upload/avatar_" + u.id + "_" + s.nextId() + ".jpg", pic.data);
        return ApiServer.obj("avatar", u.avatar);
    }

    /********************************收货地址*********************************/

    private JSONObject addressJson(Address a) {
        return ApiServer.obj("id", String.valueOf(a.id), "name", a.name, "phone", a.phone,
                "province_id", String.valueOf(a.provinceId), "city_id", String.valueOf(a.cityId),
                "area_id", String.valueOf(a.areaId), "address", a.detail, "default", a.isDefault ? "1" : "0",
                "province", s.base.addressName(a.provinceId), "city", s.base.addressName(a.cityId),
                "area", s.base.addressName(a.areaId));
    }

    private List<Address> addressesOf(User u) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) {
            if (a.userId == u.id) {
                if (a.isDefault) list.add(0, a);
                else list.add(a);
            }
        }
        return list;
    }

    private Object userAddress(Req r) {
        JSONArray array = new JSONArray();
        for (Address a : addressesOf(user(r))) array.put(addressJson(a));
        return array;
    }

    private Object saveAddress(Req r) {
        User u = user(r);
        String name = r.str("name"), phone = r.str("phone"), detail = r.str("detail");
        if (name.isEmpty()) throw new Fail("收货人不能为空");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式有误");
        if (detail.isEmpty()) throw new Fail("详细地址不能为空");
        long province = r.num("province_id", -1), city = r.num("city_id", -1), area = r.num("area_id", -1);
        s.base.checkAddress(province, city, area);

        Address a;
        if (!r.str("id").isEmpty()) {
            a = address(u, r.num("id"));
            if (a == null) throw new Fail("地址不存在");
        } else {
            a = new Address();
            a.id = s.nextId();
            a.userId = u.id;
            a.isDefault = addressesOf(u).isEmpty();
            addresses.add(a);
        }
        a.name = name;
        a.phone = phone;
        a.detail = detail;
        a.provinceId = province;
        a.cityId = city;
        a.areaId = area;
        if ("1".equals(r.str("default"))) {
            for (Address other : addressesOf(u)) other.isDefault = false;
            a.isDefault = true;
        }
        return addressJson(a);
    }

    private Object deleteAddress(Req r) {
        User u = user(r);
        Address a = address(u, r.num("id"));
        if (a == null) throw new Fail("地址不存在");
        addresses.remove(a);
        List<Address> rest = addressesOf(u);
        if (a.isDefault && !rest.isEmpty()) rest.get(0).isDefault = true;
        return new JSONObject();
    }

    /********************************收藏*********************************/

    /** 收藏对象的数据，不存在时失败 */
    private JSONObject collectTarget(int type, long id) {
        switch (type) {
            case 1:
                return s.need("courses", id, "课程不存在");
            case 2:
                return s.need("books", id, "图书不存在");
            case 3:
                return s.need("professions", id, "职业不存在");
            default:
                throw new Fail("收藏类型错误");
        }
    }

    private Object collect(Req r) {
        User u = user(r);
        int type = (int) r.num("type");
        long id = r.num("objectid");
        collectTarget(type, id);
        collects.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).putIfAbsent(type + ":" + id, System.currentTimeMillis());
        return new JSONObject();
    }

    private Object cancelCollect(Req r) {
        User u = user(r);
        String key = r.num("type") + ":" + r.num("objectid");
        if (!collects.containsKey(u.id) || collects.get(u.id).remove(key) == null) throw new Fail("尚未收藏");
        return new JSONObject();
    }

    private Object myCollect(Req r) throws Exception {
        User u = user(r);
        int type = (int) r.num("type");
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : collects.getOrDefault(u.id, new LinkedHashMap<>()).entrySet()) {
            String[] key = e.getKey().split(":");
            if (Integer.parseInt(key[0]) != type) continue;
            long id = Long.parseLong(key[1]);
            JSONObject target = collectTarget(type, id);
            JSONObject item = ApiServer.obj("id", String.valueOf(id), "name", target.optString("name"),
                    "create_time", String.valueOf(e.getValue() / 1000));
            if (type == 1) {
                item.put("photo", s.img("course", id));
                item.put("buy_count", String.valueOf(s.certificate.learnCount(target)));
            } else if (type == 2) {
                item.put("photo", s.img("book", id));
                item.put("buy_count", String.valueOf(s.certificate.buyCount(target)));
            } else {
                item.put("photo", s.img("profession", id));
            }
            if (type != 3) {
                item.put("price", ApiServer.money(target.optDouble("price")));
                item.put("true_price", ApiServer.money(target.optDouble("true_price")));
            }
            list.add(0, item);   // 最近收藏的在前
        }
        return new JSONArray(list);
    }

    /********************************意见反馈*********************************/

    private Object feedback(Req r) {
        User u = user(r);
        String content = r.str("content"), email = r.str("email");
        if (content.isEmpty()) throw new Fail("问题描述不能为空");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("邮箱格式异常");
        long id = s.nextId();
        JSONArray images = new JSONArray();
        for (Map.Entry<String, Upload> e : r.files.entrySet()) {
            images.put(s.store("upload/feedback_" + id + "_" + e.getKey() + ".jpg", e.getValue().data));
        }
        JSONObject item = ApiServer.obj("id", id, "userid", u.id, "content", content, "email", email,
                "images", images, "create_time", ApiServer.dateTime(System.currentTimeMillis()));
        feedbacks.add(item);
        return item;
    }

    JSONObject lastFeedback() {
        return feedbacks.isEmpty() ? null : feedbacks.get(feedbacks.size() - 1);
    }
}
