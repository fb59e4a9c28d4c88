/*
 * Loads and holds the detail record of one occupation and lets the user collect or uncollect it,
 * using the request and callback handling of UserOperationDataHelper. Callers first set the id
 * with bindData, then call getOccupationDetailThroughNet. When a response tagged 1401 succeeds,
 * its JSON data is parsed into detailModle and onTaskSuccess reports the result, after which
 * getDetailModle returns it.
 */
package com.evrolio.zxx.pages.occupation.detail;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.user_option.UserOperationDataHelper;
import com.evrolio.zxx.modle.occupation.OccupationDetailModle;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OccupationDetailDataHelper extends UserOperationDataHelper {
    private final String GetOccupationDetailUrl = "v1/profession/profession_detail";

    /**
     * -1 means no occupation is bound, and the detail request refuses to run while the field holds
     * this value.
     */
    private int occupationId = -1;
    /**
     * Null until the first successful 1401 response, and replaced by each later one.
     */
    private OccupationDetailModle detailModle;

    public OccupationDetailDataHelper() {
    }

    public void bindData(int occupationId) {
        this.occupationId = occupationId;
    }

    @Override
    protected void onRequestSuccess(int requestTag, JSONObject json) throws JSONException {
        // The superclass handling runs before the tag-specific parsing.
        super.onRequestSuccess(requestTag, json);
        switch (requestTag) {
            // Only responses tagged 1401 are parsed into detailModle; any other tag gets only the
            // superclass handling.
            case 1401: {
                parseOccupationDetailResult(requestTag, getObjectData(json));
            }
            break;
            default:
                break;
        }
    }

    public void collectOccupationThroughNet(final AppCompatActivity host, final int taskTag, boolean isShowProgress) {
        // Sends the id from bindData and the constant 3 through the inherited collect request; if
        // no id is bound, it sends -1.
        collectDataThroughNet(host, taskTag, isShowProgress, this.occupationId, 3);
    }

    public void unCollectOccupationThroughNet(final AppCompatActivity host, final int taskTag, boolean isShowProgress) {
        unCollectDataThroughNet(host, taskTag, isShowProgress, this.occupationId, 3);
    }

    public void getOccupationDetailThroughNet(AppCompatActivity host, final int taskTag, boolean isShowProgress) {
        UserModle user = TheApp.Application.getUserModle();
        // Fails early through onTaskFail with an error message when bindData was never called or
        // was given -1, so no request is sent.
        if (occupationId == -1) {
            onTaskFail(taskTag, "职业数据异常");
            return;
        }
        Map map = new HashMap();
        // userid is added only when a user is signed in, while professionid is always sent.
        if (user != null) {
            map.put("userid", user.getId());
        }
        map.put("professionid", occupationId);
        NetWork.Manager.doPostRequest(
                host,
                GetOccupationDetailUrl,
                taskTag,
                getParamBodyBuilder(taskTag, map),
                this,
                isShowProgress);
    }

    private void parseOccupationDetailResult(int taskTag, JSONObject data) throws JSONException {
        this.detailModle = new OccupationDetailModle().fromJson(data);
        onTaskSuccess(taskTag);
    }

    public int getOccupationId() {
        return occupationId;
    }

    public OccupationDetailModle getDetailModle() {
        return detailModle;
    }
}
