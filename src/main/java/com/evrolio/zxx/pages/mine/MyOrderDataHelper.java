/*
 * Backs the my-orders page with three requests: getMyOrder loads one page of orders (20024),
 * cancelOrder cancels one order (20025) and getHome fetches payment data (20018). getMyOrder and
 * cancelOrder store the page number or list position before sending, and onRequestSuccess reads
 * that stored value when the reply arrives, so two requests of the same kind share one slot. After
 * list, count or payNum is updated, each response ends in onTaskSuccess with its code.
 */
package com.evrolio.zxx.pages.mine;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的订单接口
 */
public class MyOrderDataHelper extends BaseAsyncDataHelper {

    /**
     * Total number of orders, parsed from the totalCount string of the last list response.
     */
    int count;
    /**
     * Page last requested; page 1 means the list is rebuilt from scratch.
     */
    int page;
    ArrayList<Data> list = new ArrayList<>();
    String payNum;
    /**
     * Index in list of the order being cancelled, set by cancelOrder and read when 20025 succeeds.
     */
    private int position;

    @Override
    protected void doDatabaseOperation(int taskCode) {

    }

    @Override
    protected void onRequestSuccess(int taskCode, JSONObject oResponse) throws JSONException {
        if (taskCode == 20024) {
            // Later pages are appended; for example, loading page 2 after page 1 leaves both
            // pages' orders in list.
            if (page == 1) {
                list.clear();
            }
            JSONObject jsonData = getObjectData(oResponse);
            JSONArray jsonArray = jsonData.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                Data data = new Data();
                data.setSn(object.getString("sn"));
                data.setName(object.getString("name"));
                data.setImg(object.getString("img"));
                data.setPrice(object.getString("price"));
                data.setNumber(object.getString("number"));
                data.setStatus(object.getString("status"));
                data.setCreate_time(object.getString("create_time"));
                list.add(data);
            }
            // parseInt throws NumberFormatException, not JSONException, when totalCount is not a
            // whole number.
            count = Integer.parseInt(jsonData.getString("totalCount"));
        } else if (taskCode == 20025) {
            // The cancelled order is only marked locally as status "2". position has to still
            // point at the same order, so a list reload before this reply can shift which row is
            // changed, or throw IndexOutOfBoundsException.
            list.get(position).setStatus("2");
        } else if (taskCode == 20018) {
            // The payment data is read as a plain string from "data", not through getObjectData.
            payNum = oResponse.getString("data");
        }
        onTaskSuccess(taskCode);
    }

    /**
     * 获取订单列表
     */
    protected void getMyOrder(AppCompatActivity aty, boolean showProgress, int page) {
        // Stored before the login check, so a call that fails the check still changes page.
        this.page = page;
        UserModle um = TheApp.Application.getUserModle();
        if (um == null) {
            // Failure is reported under code 20010, not 20024.
            onTaskFail(20010, "未登录");
            return;
        }

        Map fields = new HashMap();
        // userid is put as the raw id value, while page is sent as a string.
        fields.put("userid", um.getId());
        fields.put("page", "" + page);
        NetWork.Manager.doPostRequest(aty,
                "v1/order/my_order",
                20024,
                this.getParamBodyBuilder(20024, fields),
                this, showProgress);
    }

    /**
     * 取消订单
     */
    protected void cancelOrder(AppCompatActivity aty, boolean showProgress, String sn, int position) {
        this.position = position;
        UserModle um = TheApp.Application.getUserModle();
        if (um == null) {
            onTaskFail(20010, "未登录");
            return;
        }

        Map fields = new HashMap();
        fields.put("userid", um.getId());
        fields.put("sn", sn);
        NetWork.Manager.doPostRequest(aty,
                "v1/order/cancel_order",
                20025,
                this.getParamBodyBuilder(20025, fields),
                this, showProgress);
    }

    /**
     * 请求支付中心，获取支付数据
     * @param type   支付方式 1:支付宝 2:微信
     * @param number 订单号
     */
    protected void getHome(AppCompatActivity aty, boolean showProgress, String type, String number) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("sn", number);
        // userid and device_id are always sent as empty strings, whether or not a user is logged
        // in.
        map.put("userid", "");
        map.put("device_id", "");
        NetWork.Manager.doPostRequest(aty, "v1/pay_center/home"
                , 20018, getParamBodyBuilder(20018, map), this, showProgress);
    }

    class Data {
        private String sn;
        private String name;
        private String img;
        private String price;
        private String number;
        private String status;//0:待支付 1:已支付 2:已取消
        private String create_time;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
