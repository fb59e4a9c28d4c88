/*
 * Loads and edits the signed-in user's collection list over the network. getMyCollect posts with
 * task code 20019 and getCancel with 20015; onRequestSuccess receives both replies, rebuilds or
 * shrinks collectionDatas, then reports through onTaskSuccess. The type from the latest
 * getMyCollect call and the position from the latest getCancel call are kept in fields, so each
 * reply is read with whatever values were set last.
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

public class MyCollectionDataHelper extends BaseAsyncDataHelper {
    /**
     * Rebuilt on each 20019 reply and shrunk by one item on each 20015 reply.
     */
    ArrayList<CollectionData> collectionDatas = new ArrayList<>();
    private String type;
    private int position;

    @Override
    protected void doDatabaseOperation(int reqType) {

    }

    @Override
    protected void onRequestSuccess(int taskCode, JSONObject jObj) throws JSONException {
        // An empty array leaves the list empty; a missing key in any item makes getString throw
        // JSONException, so onTaskSuccess is not reached for that reply.
        if (20019 == taskCode) {
            collectionDatas.clear();
            JSONArray jArr = getArrayData(jObj);
            for (int i = 0; i < jArr.length(); i++) {
                CollectionData collectionData = new CollectionData();
                collectionData.setId(jArr.getJSONObject(i).getString("id"));
                collectionData.setName(jArr.getJSONObject(i).getString("name"));
                collectionData.setPhoto(jArr.getJSONObject(i).getString("photo"));
                //时间戳
                collectionData.setCreate_time(jArr.getJSONObject(i).getString("create_time"));
                // Example: type "1" or "2" also reads buy_count, price and true_price, while type
                // "3" leaves those three null.
                if ("1".equals(type) || "2".equals(type)) {
                    collectionData.setBuy_count(jArr.getJSONObject(i).getString("buy_count"));
                    collectionData.setPrice(jArr.getJSONObject(i).getString("price"));
                    collectionData.setTrue_price(jArr.getJSONObject(i).getString("true_price"));
                }
                collectionDatas.add(collectionData);
            }
        } else if (20015 == taskCode) {
            // Removes by index, so the list must still be in the order the position was taken
            // from; an index out of range throws IndexOutOfBoundsException.
            collectionDatas.remove(position);
        }
        // Other task codes skip both branches and only report success.
        onTaskSuccess(taskCode);
    }

    protected void getMyCollect(AppCompatActivity atv, boolean showDialog, String type) {
        this.type = type;
        UserModle userModle = TheApp.Application.getUserModle();
        // With no signed-in user, the failure is reported with code 20010 and no request is sent.
        if (userModle == null) {
            onTaskFail(20010, "未登录");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userModle.getId());
        map.put("type", type);
        NetWork.Manager.doPostRequest(atv, "v1/collect/my_collect", 20019,
                getParamBodyBuilder(20019, map), this, showDialog);
    }

    /**
     * id goes to the server as objectid; position is only used later to remove the matching local
     * item when the reply arrives.
     */
    protected void getCancel(AppCompatActivity atv, boolean showDialog, String id, String type, int position) {
        this.position = position;
        UserModle userModle = TheApp.Application.getUserModle();
        if (userModle == null) {
            onTaskFail(20010, "未登录");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userModle.getId());
        map.put("objectid", id);
        map.put("type", type);
        NetWork.Manager.doPostRequest(atv, "v1/collect/cancel", 20015,
                getParamBodyBuilder(20015, map), this, showDialog);
    }

    /**
     * Holds one collected item; every value, including prices and counts, is kept as the string
     * from the JSON.
     */
    class CollectionData {
        private String name;
        private String id;
        private String photo;//图片
        private String create_time;//收藏时间
        private String price;//原价
        private String true_price;//现价
        private String buy_count;//已购买数量

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(String buy_count) {
            this.buy_count = buy_count;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTrue_price() {
            return true_price;
        }

        public void setTrue_price(String true_price) {
            this.true_price = true_price;
        }
    }
}
