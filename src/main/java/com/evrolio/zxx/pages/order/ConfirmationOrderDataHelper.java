/*
 * Sends the order-flow requests through NetWork.Manager: address list, address delete, freight,
 * pay-center data and order submit. Each request is tagged with its own task id and uses this
 * helper as the callback. On success, onRequestSuccess parses the reply for that id into shared
 * fields such as list, you_price, orderNum or payNum, then calls onTaskSuccess with the same id.
 * The delete flow depends on call order: getDelAddress stores the row position first, and the
 * 20022 branch later removes that position from list.
 */
package com.evrolio.zxx.pages.order;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单接口
 */

public class ConfirmationOrderDataHelper extends BaseAsyncDataHelper {

    /**
     * Reused across loads: it is cleared and refilled by task 20016 and shrunk by task 20022. The
     * address activity's adapter reads it directly.
     */
    ArrayList<AddrData> list = new ArrayList<AddrData>();
    /**
     * Only one pending delete is tracked; a second getDelAddress call before the first reply
     * overwrites this value.
     */
    private int position;
    String you_price;
    String orderNum;
    String payNum;

    @Override
    protected void doDatabaseOperation(int taskId)
    {
    }

    @Override
    protected void onRequestSuccess(int taskId, JSONObject jo) throws JSONException {
        if (20016 == taskId) {
            // Clearing first keeps repeated loads from stacking duplicates; an empty data array
            // leaves the list empty.
            list.clear();
            JSONArray array = getArrayData(jo);
            for (int i = 0; i < array.length(); i++) {
                AddrData data = new AddrData();
                // getString throws JSONException when a key is missing. That stops the loop, skips
                // onTaskSuccess and leaves the list holding only the earlier entries.
                data.setId(array.getJSONObject(i).getString("id"));
                data.setName(array.getJSONObject(i).getString("name"));
                data.setProvince_id(array.getJSONObject(i).getString("province_id"));
                data.setCity_id(array.getJSONObject(i).getString("city_id"));
                data.setArea_id(array.getJSONObject(i).getString("area_id"));
                data.setAddress(array.getJSONObject(i).getString("address"));
                data.setPhone(array.getJSONObject(i).getString("phone"));
                data.setIsDefault(array.getJSONObject(i).getString("default"));
                data.setProvince(array.getJSONObject(i).getString("province"));
                data.setCity(array.getJSONObject(i).getString("city"));
                data.setArea(array.getJSONObject(i).getString("area"));
                list.add(data);
            }
        }else if(20013 == taskId){
            JSONObject obj = getObjectData(jo);
            you_price = obj.getString("price");
        }else if(20017 == taskId){
            JSONArray array = jo.getJSONArray("data");
            // Only the first element of the data array is kept as the order number.
            orderNum = array.getString(0);
        }else if(20022 == taskId){
            // Removes by the index stored in getDelAddress, not by id.
            list.remove(position);
        }else if(20018 == taskId){
            payNum = jo.getString("data");
        }
        // Reached for every task id, including ids that none of the branches above handle.
        onTaskSuccess(taskId);
    }

    /**
     * 获取已保存的收货地址列表
     * @param activity 活动
     * @param showLoadingDialog
     */
    protected void getUserAddress(AppCompatActivity activity, boolean showLoadingDialog) {

        UserModle userModle = TheApp.Application.getUserModle();
        // Without a logged-in user, it reports task 20010 as failed and sends nothing, so the
        // caller gets onTaskFail instead of a 20016 reply.
        if(null==userModle){
            onTaskFail(20010,"未登录");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("userid", userModle.getId());
        NetWork.Manager.doPostRequest(activity, "v1/account/user_address"
                , 20016, getParamBodyBuilder(20016, map), this, showLoadingDialog);
    }

    /**
     * 删除收获地址
     */
    protected void getDelAddress(AppCompatActivity activity, boolean showLoadingDialog,String id,int position){
        // Stored before the login check, so it is set even when the request is never sent.
        this.position = position;
        UserModle userModle = TheApp.Application.getUserModle();
        if(null==userModle){
            onTaskFail(20010,"未登录");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userModle.getId());
        map.put("id", id);
        NetWork.Manager.doPostRequest(activity, "v1/account/del_address"
                , 20022, getParamBodyBuilder(20022, map), this, showLoadingDialog);
    }

    /**
     * 获取运费
     * @param activity
     * @param showLoadingDialog
     * @param bookid
     * @param province_id
     */
    protected void getFreight(AppCompatActivity activity
            , boolean showLoadingDialog, String bookid, String province_id) {
        // Unlike the address calls, this checks no login and sends no user id.
        Map<String, Object> map = new HashMap<>();
        map.put("bookid", bookid);
        map.put("province_id", province_id);
        NetWork.Manager.doPostRequest(activity, "v1/book/freight"
                , 20013, getParamBodyBuilder(20013, map), this, showLoadingDialog);
    }

    /**
     * 请求支付中心，获取支付数据
     * @param activity
     * @param showLoadingDialog
     * @param type
     * @param number
     */
    protected void getHome(AppCompatActivity activity
            , boolean showLoadingDialog, String type, String number) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("sn", number);
        map.put("userid", "");
        map.put("device_id", "");
        NetWork.Manager.doPostRequest(activity, "v1/pay_center/home"
                , 20018, getParamBodyBuilder(20018, map), this, showLoadingDialog);
    }
    /*************提交订单******************/
    /**
     * @param activity
     * @param showLoadingDialog
     * @param type
     * @param addressId
     */
    protected void getSubmitOrder(AppCompatActivity activity
            , boolean showLoadingDialog, String type, String addressId, List<Data> goods) {
        UserModle userModle = TheApp.Application.getUserModle();
        if(null==userModle){
            onTaskFail(20010,"未登录");
            return;
        }
        JSONArray array = new JSONArray();
        // A null or empty goods list still sends an empty JSON array.
        if(goods!=null && !goods.isEmpty()){
            try {
                for (Data data:goods) {
                    JSONObject object = new JSONObject();
                    object.put("id",data.getId());
                    object.put("number",data.getNumber());
                    array.put(object);
                }
            } catch (JSONException e) {
                // If a put fails, the error is only printed, and the order is still submitted with
                // the items added before it.
                e.printStackTrace();
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userid", userModle.getId());
        params.put("client", "1");
        params.put("type", type);
        params.put("addr_id", addressId);
        params.put("timestamp", System.currentTimeMillis());
        params.put("goods", array); //数组，每项包含 id 和 number
        // Built with getIgnoreSignParamBodyBuilder and the key "goods", while every other request
        // here uses getParamBodyBuilder.
        NetWork.Manager.doPostRequest(activity, "v1/order/submit_order"
                , 20017
                , getIgnoreSignParamBodyBuilder(20017, params,new String[]{"goods"})
                , this
                , showLoadingDialog);
    }

    /**
     * One goods entry: an id and a number, both strings, which getSubmitOrder copies into each
     * JSON object it sends.
     */
    class Data{
        private String id;
        private String number;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
