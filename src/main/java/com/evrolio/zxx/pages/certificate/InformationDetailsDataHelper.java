/*
 * Fetches one news article and keeps its fields for the page to read. getNewsDetail posts the news
 * id under request code 20020. onRequestSuccess copies title, create_time, hits and content from
 * the data object, then calls onTaskSuccess with the same code, which the activity uses to redraw.
 */
package com.evrolio.zxx.pages.certificate;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*******************资讯详情*********************/
public class InformationDetailsDataHelper extends BaseAsyncDataHelper {

    /**
     * 资讯标题
     */
    String title;

    /**
     * 发布时间
     */
    String create_time;

    /**
     * 点击数
     */
    String hits;

    /**
     * 资讯内容
     */
    String content;

    @Override
    protected void doDatabaseOperation(int requestCode) {

    }

    @Override
    protected void onRequestSuccess(int requestCode, JSONObject jsonObject) throws JSONException {
        if (20020 == requestCode) {
            JSONObject object = getObjectData(jsonObject);
            // getString throws JSONException when any of the four keys is missing, which skips
            // onTaskSuccess for that response.
            title = object.getString("title");
            create_time = object.getString("create_time");
            hits = object.getString("hits");
            content = object.getString("content");
        }
        // Reached for every code, so listeners have to check the code themselves.
        onTaskSuccess(requestCode);
    }

    /**
     * @param activity
     * @param isShowLoading
     * @param newsId        资讯ID
     */
    protected void getNewsDetail(AppCompatActivity activity, boolean isShowLoading, String newsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("news_id", newsId);

        NetWork.Manager.doPostRequest(activity, "v1/certificate/news_detail",
                20020, getParamBodyBuilder(20020, params),
                this, isShowLoading);
    }
}
