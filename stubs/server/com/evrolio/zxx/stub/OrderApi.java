// Stands in for the app's backend server (not available): orders (a submitted order stays unpaid: the payment
// endpoint always answers unpaid, only a test may mark an order paid), my orders (list, cancel) and my courses.
package com.evrolio.zxx.stub;

import com.evrolio.zxx.stub.AccountApi.Address;
import com.evrolio.zxx.stub.AccountApi.User;
import com.evrolio.zxx.stub.ApiServer.Fail;
import com.evrolio.zxx.stub.ApiServer.Req;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 订单接口：提交订单、支付中心（总是未支付）、我的订单（列表、取消）、我的课程
 */
class OrderApi {

    private static final class Order {
        String sn;
        long userId, addressId, time;
        int type;   // 1 课程 2 图书
        double goodsAmount, freight;
        boolean paid, cancelled;
        final List<long[]> goods = new ArrayList<>();   // {商品id, 数量}
    }

    private final ApiServer s;
    private final List<Order> orders = new ArrayList<>();

    OrderApi(ApiServer s) {
        this.s = s;
        s.route("v1/order/submit_order", this::submit);
        s.route("v1/pay_center/home", this::pay);
        s.route("v1/order/my_order", this::myOrders);
        s.route("v1/order/cancel_order", this::cancel);
        s.route("v1/account/my_course", this::myCourses);
    }

    /********************************供其他接口类与测试使用*********************************/

    /** 测试把订单标记为已支付；已取消的订单不能再支付 */
    boolean markPaid(String sn) {
        for (Order o : orders) {
            if (o.sn.equals(sn) && !o.cancelled) {
                o.paid = true;
                return true;
            }
        }
        return false;
    }

    String lastSn() {
        return orders.isEmpty() ? null : orders.get(orders.size() - 1).sn;
    }

    /** 已支付订单中某商品的件数 */
    long soldCount(int type, long id) {
        long count = 0;
        for (Order o : orders) {
            if (!o.paid || o.type != type) continue;
            for (long[] g : o.goods) if (g[0] == id) count += g[1];
        }
        return count;
    }

    boolean hasPaid(User user, int type, long id) {
        for (Order o : orders) {
            if (!o.paid || o.type != type || o.userId != user.id) continue;
            for (long[] g : o.goods) if (g[0] == id) return true;
        }
        return false;
    }

    private static String key(int type) {
        return type == 1 ? "courses" : "books";
    }

    /********************************下单与支付*********************************/

    private Object submit(Req r) {
        User user = s.account.user(r);
        int type = (int) r.num("type");
        if (type != 1 && type != 2) throw new Fail("订单类型错误");
        Order order = new Order();
        order.type = type;
        order.userId = user.id;
        long count = 0;
        JSONObject firstBook = null;
        for (JSONObject g : ApiServer.objects(r.arr("goods"))) {
            JSONObject item = s.need(key(type), g.optLong("id", -1), type == 1 ? "课程不存在" : "图书不存在");
            long number = Math.max(1, g.optLong("number", 1));
            if (type == 1) {
                number = 1;
                if (item.optDouble("true_price") <= 0) throw new Fail("免费课程无需购买");
                if (hasPaid(user, 1, item.optLong("id"))) throw new Fail("已购买过该课程");
            } else if (firstBook == null) {
                firstBook = item;
            }
            order.goods.add(new long[]{item.optLong("id"), number});
            order.goodsAmount += item.optDouble("true_price") * number;
            count += number;
        }
        if (order.goods.isEmpty()) throw new Fail("请选择商品");
        if (type == 2) {
            Address address = s.account.address(user, r.num("addr_id", -1));
            if (address == null) throw new Fail("请选择收货地址");
            order.addressId = address.id;
            order.freight = s.certificate.freight(firstBook, address.provinceId, count);
        }
        order.time = System.currentTimeMillis();
        order.sn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(order.time))
                + String.format(Locale.ROOT, "%04d", s.nextId() % 10000);
        orders.add(order);
        return new JSONArray().put(order.sn);
    }

    /** 支付中心：这里不能付款，未支付的订单总是答复未支付 */
    private Object pay(Req r) {
        String sn = r.str("sn");
        for (Order o : orders) {
            if (o.sn.equals(sn)) throw new Fail(o.paid ? "订单已支付" : o.cancelled ? "订单已取消" : "暂不支持在线支付，订单未支付");
        }
        throw new Fail("订单不存在");
    }

    /********************************我的订单与课程*********************************/

    /** 我的订单（新的在前，每页 10 项）：{list:[{sn, name, img, price(订单应付金额), number, status(0 待支付 1 已支付 2 已取消), create_time(秒)}], totalCount} */
    private Object myOrders(Req r) {
        User user = s.account.user(r);
        List<Order> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).userId == user.id) mine.add(orders.get(i));
        }
        JSONArray list = new JSONArray();
        for (Order o : ApiServer.page(mine, r.num("page", 1), 10)) {
            JSONObject first = s.byId(key(o.type), o.goods.get(0)[0]);
            long number = 0;
            for (long[] g : o.goods) number += g[1];
            list.put(ApiServer.obj("sn", o.sn, "name", first.optString("name"),
                    "img", s.img(o.type == 1 ? "course" : "book", first.optLong("id")),
                    "price", ApiServer.money(o.goodsAmount + o.freight), "number", String.valueOf(number),
                    "status", o.paid ? "1" : o.cancelled ? "2" : "0", "create_time", String.valueOf(o.time / 1000)));
        }
        return ApiServer.obj("list", list, "totalCount", String.valueOf(mine.size()));
    }

    /** 取消订单：只有自己的待支付订单可以取消 */
    private Object cancel(Req r) {
        User user = s.account.user(r);
        String sn = r.str("sn");
        for (Order o : orders) {
            if (!o.sn.equals(sn) || o.userId != user.id) continue;
            if (o.paid) throw new Fail("订单已支付，不能取消");
            if (o.cancelled) throw new Fail("订单已取消");
            o.cancelled = true;
            return new JSONObject();
        }
        throw new Fail("订单不存在");
    }

    private JSONObject myCourseJson(JSONObject course) {
        long id = course.optLong("id");
        return ApiServer.obj("id", String.valueOf(id), "name", course.optString("name"), "img", s.img("course", id),
                "finish_lesson_num", "0", "lesson_num", String.valueOf(CertificateApi.lessonCount(course.optJSONArray("chapters"))));
    }

    /** 我的课程（已支付的课程）：type 1 课时列表，type 2 按证书分组；每页 10 项 */
    private Object myCourses(Req r) {
        User user = s.account.user(r);
        List<JSONObject> courses = new ArrayList<>();
        for (JSONObject c : s.all("courses")) {
            if (hasPaid(user, 1, c.optLong("id"))) courses.add(c);
        }
        JSONArray list = new JSONArray();
        int total;
        if ("2".equals(r.str("type"))) {
            Map<Long, JSONArray> groups = new LinkedHashMap<>();
            for (JSONObject c : courses) {
                groups.computeIfAbsent(c.optLong("certified_id"), k -> new JSONArray()).put(myCourseJson(c));
            }
            List<Long> ids = new ArrayList<>(groups.keySet());
            for (long certificateId : ApiServer.page(ids, r.num("page", 1), 10)) {
                JSONObject certificate = s.byId("certificates", certificateId);
                list.put(ApiServer.obj("id", String.valueOf(certificateId),
                        "name", certificate == null ? "其他课程" : certificate.optString("name"), "list", groups.get(certificateId)));
            }
            total = ids.size();
        } else {
            for (JSONObject c : ApiServer.page(courses, r.num("page", 1), 10)) list.put(myCourseJson(c));
            total = courses.size();
        }
        return ApiServer.obj("list", list, "totalCount", String.valueOf(total));
    }
}
