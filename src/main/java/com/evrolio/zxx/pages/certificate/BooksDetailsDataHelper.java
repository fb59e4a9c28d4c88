/*
 * Loads the data for a book detail page and keeps the results in package-visible fields for a
 * caller to read. doDatabaseOperation reads the top-level addresses and flattens them, with their
 * sub-addresses, into parallel name and id lists for three levels. The request methods post to the
 * book detail, freight, collect-confirm and collect-cancel endpoints, and each request is tagged
 * with its own code. onRequestSuccess parses the responses for codes 20012 and 20013 into fields
 * and then calls onTaskSuccess with the same code. The two collect calls report failure 20010
 * without sending anything when no user is logged in.
 */
package com.evrolio.zxx.pages.certificate;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.banner_adapter.BannerData;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.database.manager.DataBase;
import com.evrolio.zxx.modle.foundation.AddressModle;
import com.evrolio.zxx.modle.foundation.AddressModle_;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BooksDetailsDataHelper extends BaseAsyncDataHelper {

    /**
     * Banner entries, rebuilt from scratch on each detail response: the video entry, if there is
     * one, comes first, then the images in array order.
     */
    ArrayList<BannerData> datas;
    /**
     * 图书ID
     */
    String id;

    /**
     * 图书名称
     */
    String name;

    /**
     * 购买数量
     */
    String buy_count;

    /**
     * 图书描述
     */
    String description;

    /**
     * 运费ID
     */
    String freight_id;

    /**
     * 图书价格
     */
    String price;

    /**
     * 图书现价格
     */
    String true_price;

    /**
     * 图书内容
     */
    String content;


    /**
     * qa
     */
    String qa;

    /**
     * 运费
     */
    String freight;

    /**
     * 是否收藏
     */
    String collect;

    /**
     * CC账号
     */
    String cc_account;

    /**
     * 总运费
     */
    String you_price;


    /**
     * 一级地址
     */
    private final List<AddressModle> addressList = new ArrayList<>();

    /**
     * Names of the top-level addresses; index i here lines up with index i in firstAddressLevelId
     * and with the outer index of the second- and third-level lists.
     */
    final List<String> firstAddressLevel = new ArrayList<>();

    final List<String> firstAddressLevelId = new ArrayList<>();

    /**
     * Entry i holds the child names of top-level address i; thirdAddressLevel.get(i).get(j) holds
     * the names of the children of child j.
     */
    final List<List<String>> secondAddressLevel = new ArrayList<>();

    final List<List<String>> secondAddressLevelId = new ArrayList<>();

    final List<List<List<String>>> thirdAddressLevel = new ArrayList<>();

    final List<List<List<String>>> thirdAddressLevelId = new ArrayList<>();


    @Override
    protected void doDatabaseOperation(int requestCode) {
        // Only rows with parentId 0 are queried; the lower levels are reached through
        // getSubAddressLink on each row.
        List<AddressModle> addressModles = DataBase.Manager.getTargetBox(AddressModle.class).query()
                .equal(AddressModle_.parentId, 0L).build().find();

        // Clearing first keeps addressList from keeping rows from an earlier query.
        addressList.clear();
        addressList.addAll(addressModles);
        initAdressLevels();
    }


    /**
     * Example: top-level A has children B and C, B has children D and E, C has none; the result is
     * firstAddressLevel [A], secondAddressLevel [[B, C]], thirdAddressLevel [[[D, E], []]], with
     * the id lists shaped the same way.
     */
    private void initAdressLevels() {
        for (AddressModle firstAddress : addressList) {

            firstAddressLevel.add(firstAddress.getName());
            // Ids are stored as strings by concatenating with an empty string.
            firstAddressLevelId.add(firstAddress.getId()+"");

            List<String> firstLevel = new ArrayList<>();
            List<String> firstLevelId = new ArrayList<>();
            List<List<String>> secondLevel = new ArrayList<>();
            List<List<String>> secondLevelId = new ArrayList<>();

            for (AddressModle secondAddress : firstAddress.getSubAddressLink()) {
                firstLevel.add(secondAddress.getName());
                firstLevelId.add(secondAddress.getId()+"");

                List<String> thirdLevel = new ArrayList<>();
                List<String> thirdLevelId = new ArrayList<>();

                for (AddressModle thirdAddress : secondAddress.getSubAddressLink()) {
                    thirdLevel.add(thirdAddress.getName());
                    thirdLevelId.add(thirdAddress.getId()+"");
                }

                // The list is added even when it is empty, so index j still matches the
                // second-level entry.
                secondLevel.add(thirdLevel);
                secondLevelId.add(thirdLevelId);
            }

            secondAddressLevel.add(firstLevel);
            secondAddressLevelId.add(firstLevelId);
            thirdAddressLevel.add(secondLevel);
            thirdAddressLevelId.add(secondLevelId);
        }
    }

    @Override
    protected void onRequestSuccess(int requestCode, JSONObject jsonObject) throws JSONException {
        // 20012 is the code sent by getBookDetail.
        if(20012 == requestCode){
            //图书详情
            datas = new ArrayList<>();
            JSONObject object = getObjectData(jsonObject);
            JSONArray imgs = object.getJSONArray("imgs");
            // The video value is stored as the banner's cc id, not as a thumbnail.
            String video = object.getString("video");

            if(!TextUtils.isEmpty(video)){
                //视频
                BannerData data = new BannerData();
                // Type "2" marks a video banner and type "1" marks an image.
                data.setType("2");
                data.setCc_id(video);
                datas.add(data);
            }

            for (int i = 0; i < imgs.length(); i++){
                //图片
                BannerData data = new BannerData();
                data.setType("1");
                data.setThumb(imgs.getString(i));
                datas.add(data);
            }

            // Every detail field is overwritten from the response; getString throws JSONException
            // if a key is missing.
            id= object.getString("id");
            name= object.getString("name");
            buy_count= object.getString("buy_count");
            description= object.getString("description");
            freight_id= object.getString("freight_id");
            price= object.getString("price");
            true_price= object.getString("true_price");
            content= object.getString("content");
            qa= object.getString("qa");
            freight= object.getString("freight");
            collect= object.getString("collect");
            cc_account= object.getString("cc_account");

        }else if(20013 == requestCode ){
            //查询运费
            JSONObject object = getObjectData(jsonObject);
            // The freight total is read from the response's "price" key, kept apart from the
            // book's own price field.
            you_price= object.getString("price");
        }
        // Runs for every request code, including 20014 and 20015, which parse nothing, so those
        // callers learn only that the request succeeded.
        onTaskSuccess(requestCode);
    }

    /**
     * @param activity
     * @param isShowLoading
     * @param bookId            图书ID
     */
    protected void getBookDetail(AppCompatActivity activity, boolean isShowLoading, String bookId) {
        UserModle userModle = TheApp.Application.getUserModle();
        // A logged-out user is sent as an empty userid, and the request still goes out.
        String  id = userModle!= null? (userModle.getId()+""):"";

        Map<String, Object> params = new HashMap<>();

        params.put("userid", id);
        params.put("bookid", bookId);

        // Passing this as the callback routes the response back to onRequestSuccess under code
        // 20012.
        NetWork.Manager.doPostRequest(activity, "v1/book/book_detail", 20012, getParamBodyBuilder(20012, params), this, isShowLoading);
    }

    /**
     * @param activity
     * @param isShowLoading
     * @param id            图书ID
     * @param province_id   省ID
     */
    protected void getFreight(AppCompatActivity activity, boolean isShowLoading, String id, String province_id) {

        Map<String, Object> params = new HashMap<>();

        params.put("bookid", id);
        params.put("province_id", province_id);

        // Code 20013 makes onRequestSuccess read the freight total into you_price.
        NetWork.Manager.doPostRequest(activity, "v1/book/freight",
                20013, getParamBodyBuilder(20013, params),
                this, isShowLoading);
    }

    /**
     * 收藏
     * @param activity
     * @param isShowLoading
     * @param id            图书ID
     */
    protected void getConfirm(AppCompatActivity activity, boolean isShowLoading, String id) {
        UserModle userModle = TheApp.Application.getUserModle();
        if(userModle == null){
            // Fails right away with 20010 instead of the request code 20014, so callers must
            // handle 20010 as the not-logged-in case.
            onTaskFail(20010, "未登录");
        }else{
            Map<String, Object> params = new HashMap<>();
            params.put("userid", userModle.getId());
            params.put("objectid", id);
            // The same type "2" is sent by getCancel, so both calls address the same kind of
            // collected object.
            params.put("type", "2");

            NetWork.Manager.doPostRequest(activity, "v1/collect/confirm",
                    20014, getParamBodyBuilder(20014, params),
                    this, isShowLoading);
        }
    }

    /**
     * 取消收藏
     * @param activity
     * @param isShowLoading
     * @param id            图书ID
     */
    protected void getCancel(AppCompatActivity activity, boolean isShowLoading, String id) {
        UserModle userModle = TheApp.Application.getUserModle();
        if(userModle == null){
            // Same not-logged-in failure as getConfirm, again under code 20010.
            onTaskFail(20010, "未登录");
        }else{
            Map<String, Object> params = new HashMap<>();
            params.put("userid", userModle.getId());
            params.put("objectid", id);
            params.put("type", "2");

            // Code 20015 has no parsing branch; success only triggers onTaskSuccess(20015).
            NetWork.Manager.doPostRequest(activity, "v1/collect/cancel",
                    20015, getParamBodyBuilder(20015, params),
                    this, isShowLoading);
        }
    }

}
