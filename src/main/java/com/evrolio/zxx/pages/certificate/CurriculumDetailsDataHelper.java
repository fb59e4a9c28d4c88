/*
 * Holds the state of a course detail page and fills it from server responses. getCourseDetail,
 * getChapter, getConfirm and getCancel send requests under codes 20010, 20011, 20014 and 20015.
 * onRequestSuccess branches on the code, stores the parsed fields or rebuilds the chapter tree,
 * then calls onTaskSuccess so the page can read the fields. The chapter tree has three levels,
 * FirstTag, SecondTag and ThirdTag, each wrapping its own ChapterData and nested through
 * addSubItem.
 */
package com.evrolio.zxx.pages.certificate;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.banner_adapter.BannerData;
import com.evrolio.zxx.base.data_helper.user_option.UserOperationDataHelper;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*******************课程详情、目录、想学(收藏)*********************/
public class CurriculumDetailsDataHelper extends UserOperationDataHelper {

    /**
     * Header banner entries, rebuilt on each detail response: an optional video entry first, then
     * one entry per image.
     */
    ArrayList<BannerData> datas;
    /**
     * 课程ID
     */
    String id;

    /**
     * 课程名称
     */
    String name;

    /**
     * 学习人数
     */
    String learn_cout;

    /**
     * 课程价格
     */
    String price;

    /**
     * 课程现价格
     */
    String true_price;

    /**
     * 课程介绍
     */
    String content;

    /**
     * 常见问题
     */
    String qa;

    /**
     * 是否已购买 1:已购买
     */
    String is_buy;

    /**
     * 是否想学(收藏) 1:已收藏
     */
    String collect;

    /**
     * 课程目录(一级章节,可展开)
     */
    List<MultiItemEntity> firsts = new ArrayList<>();

    @Override
    protected void doDatabaseOperation(int requestCode) {

    }

    @Override
    protected void onRequestSuccess(int requestCode, JSONObject jsonObject) throws JSONException {
        if (20010 == requestCode) {
            //课程详情
            datas = new ArrayList<>();
            JSONObject object = getObjectData(jsonObject);
            // getJSONArray and getString throw JSONException when "imgs" or "video" is absent, so
            // such a response leaves the branch before any field is set and before onTaskSuccess
            // is reached.
            JSONArray imgs = object.getJSONArray("imgs");
            String video = object.getString("video");

            // The video entry gets type "2" and keeps the video value through setCc_id; it is
            // added before the images, so it comes first in datas.
            if (!TextUtils.isEmpty(video)) {
                //视频
                BannerData data = new BannerData();
                data.setType("2");
                data.setCc_id(video);
                datas.add(data);
            }

            for (int i = 0; i < imgs.length(); i++) {
                //图片
                BannerData data = new BannerData();
                data.setType("1");
                data.setThumb(imgs.getString(i));
                datas.add(data);
            }

            id = object.getString("id");
            name = object.getString("name");
            // The server key is learn_count, while the field keeps the name learn_cout.
            learn_cout = object.getString("learn_count");
            price = object.getString("price");
            true_price = object.getString("true_price");
            content = object.getString("content");
            qa = object.getString("qa");
            is_buy = object.getString("is_buy");
            collect = object.getString("collect");
        } else if (20011 == requestCode) {
            //课程目录
            firsts.clear();
            JSONArray array = getArrayData(jsonObject);
            for (int i = 0; i < array.length(); i++) {
                JSONObject firstObject = array.getJSONObject(i);
                FirstTag first = new FirstTag();
                first.fromJson(firstObject);
                // getSubList returns an empty array when "list" is missing or null, so a chapter
                // without children gets no subitems instead of throwing.
                JSONArray seconds = getSubList(firstObject);
                for (int j = 0; j < seconds.length(); j++) {
                    JSONObject secondObject = seconds.getJSONObject(j);
                    SecondTag second = new SecondTag();
                    second.fromJson(secondObject);
                    JSONArray thirds = getSubList(secondObject);
                    for (int k = 0; k < thirds.length(); k++) {
                        ThirdTag third = new ThirdTag();
                        third.fromJson(thirds.getJSONObject(k));
                        second.addSubItem(third);
                    }
                    // Children are attached before the parent is added, so each node is complete
                    // by the time it reaches firsts.
                    first.addSubItem(second);
                }
                // Only first-level items go into firsts; the lower levels are reached only through
                // their parents' subitems.
                firsts.add(first);
            }
        } else if (20014 == requestCode) {
            // A collect or uncollect success only flips the local flag to "1" or "0"; the details
            // are not fetched again.
            collect = "1";
        } else if (20015 == requestCode) {
            collect = "0";
        }
        // Runs for every request code, including codes not handled above, after any field updates.
        onTaskSuccess(requestCode);
    }

    private JSONArray getSubList(JSONObject object) throws JSONException {
        if (object.has("list") && !object.isNull("list")) {
            return object.getJSONArray("list");
        }
        return new JSONArray();
    }

    /**
     * @param activity
     * @param isShowLoading
     * @param courseId      课程ID
     */
    protected void getCourseDetail(AppCompatActivity activity, boolean isShowLoading, String courseId) {
        UserModle userModle = TheApp.Application.getUserModle();
        // Without a logged-in user the request is still sent, with userid as an empty string.
        String userId = userModle != null ? (userModle.getId() + "") : "";

        Map<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("courseid", courseId);

        NetWork.Manager.doPostRequest(activity, "v1/course/course_detail",
                20010, getParamBodyBuilder(20010, params),
                this, isShowLoading);
    }

    /**
     * 课程目录
     * @param activity
     * @param isShowLoading
     * @param courseId      课程ID
     */
    protected void getChapter(AppCompatActivity activity, boolean isShowLoading, String courseId) {
        UserModle userModle = TheApp.Application.getUserModle();
        String userId = userModle != null ? (userModle.getId() + "") : "";

        Map<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("courseid", courseId);

        NetWork.Manager.doPostRequest(activity, "v1/course/chapter",
                20011, getParamBodyBuilder(20011, params),
                this, isShowLoading);
    }

    /**
     * 想学(收藏)
     * @param activity
     * @param isShowLoading
     * @param id            课程ID
     */
    protected void getConfirm(AppCompatActivity activity, boolean isShowLoading, String id) {
        // Integer.parseInt throws NumberFormatException when id is null or not a whole number, for
        // example "12a", so no request is made in that case.
        collectDataThroughNet(activity, 20014, isShowLoading, Integer.parseInt(id), 1);
    }

    /**
     * 取消想学(收藏)
     * @param activity
     * @param isShowLoading
     * @param id            课程ID
     */
    protected void getCancel(AppCompatActivity activity, boolean isShowLoading, String id) {
        // The same parsing rule as getConfirm applies: a non-numeric id throws before
        // unCollectDataThroughNet is called.
        unCollectDataThroughNet(activity, 20015, isShowLoading, Integer.parseInt(id), 1);
    }

    /**
     * 目录项的内容
     * status 2:可观看; type 0:直播 1:点播 2:回放
     */
    public static class ChapterData {
        private String name;
        private String status;
        private String type;
        private String cc_vid;
        private String record_id;
        private String live_id;
        private String cc_account;
        private String cc_key;

        /**
         * optString gives an empty string for a missing key, so a chapter entry without, for
         * example, "live_id" still parses. The detail branch above instead fails on a missing key.
         */
        void fromJson(JSONObject object) {
            name = object.optString("name");
            status = object.optString("status");
            type = object.optString("type");
            cc_vid = object.optString("cc_vid");
            record_id = object.optString("record_id");
            live_id = object.optString("live_id");
            cc_account = object.optString("cc_account");
            cc_key = object.optString("cc_key");
        }
    }

    /**
     * 各级目录共有的内容
     */
    public interface ChapterTag {
        /**
         * Each level returns its own ChapterData. The default getters read its private fields
         * directly, which is allowed because both types are nested in the same outer class.
         */
        ChapterData getData();

        default String getName() {
            return getData().name;
        }

        default String getStatus() {
            return getData().status;
        }

        default String getType() {
            return getData().type;
        }

        default String getCc_vid() {
            return getData().cc_vid;
        }

        default String getRecord_id() {
            return getData().record_id;
        }

        default String getLive_id() {
            return getData().live_id;
        }

        default String getCc_account() {
            return getData().cc_account;
        }

        default String getCc_key() {
            return getData().cc_key;
        }
    }

    /**
     * 一级目录
     */
    public static class FirstTag extends AbstractExpandableItem<SecondTag> implements MultiItemEntity, ChapterTag {
        private final ChapterData data = new ChapterData();

        void fromJson(JSONObject object) {
            data.fromJson(object);
        }

        @Override
        public int getLevel() {
            // Level 0 marks the top of the expandable tree; SecondTag returns 1.
            return 0;
        }

        @Override
        public int getItemType() {
            // The layout resource id also serves as the item view type, so each level gets its own
            // layout.
            return R.layout.recyview_item_catalog_first;
        }

        @Override
        public ChapterData getData() {
            return data;
        }
    }

    /**
     * 二级目录
     */
    public static class SecondTag extends AbstractExpandableItem<ThirdTag> implements MultiItemEntity, ChapterTag {
        private final ChapterData data = new ChapterData();

        void fromJson(JSONObject object) {
            data.fromJson(object);
        }

        @Override
        public int getLevel() {
            return 1;
        }

        @Override
        public int getItemType() {
            return R.layout.recyview_item_catalog_second;
        }

        @Override
        public ChapterData getData() {
            return data;
        }
    }

    /**
     * 三级目录
     */
    public static class ThirdTag implements MultiItemEntity, ChapterTag {
        private final ChapterData data = new ChapterData();

        void fromJson(JSONObject object) {
            data.fromJson(object);
        }

        @Override
        public int getItemType() {
            return R.layout.recyview_item_catalog_third;
        }

        @Override
        public ChapterData getData() {
            return data;
        }
    }
}
