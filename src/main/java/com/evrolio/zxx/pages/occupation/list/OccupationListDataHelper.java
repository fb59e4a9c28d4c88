/*
 * Loads the occupations of one field from the network and keeps them for the list page. It also
 * sends collect and uncollect requests for one list entry. bindData must set the field id before
 * getOccupationListThroughNet; otherwise the load reports failure at once. A 1402 success parses
 * the reply into fieldModle and refills occupationList in place. The collect calls remember the
 * clicked position, so that changeTargetOccupationCollectState can later flip that entry and clear
 * the position.
 */
package com.evrolio.zxx.pages.occupation.list;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.user_option.UserOperationDataHelper;
import com.evrolio.zxx.modle.foundation.OccupationModle;
import com.evrolio.zxx.modle.occupation.FieldDetailModle;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OccupationListDataHelper extends UserOperationDataHelper {
    /**
     * Relative path handed to NetWork.Manager.doPostRequest for the field detail request.
     */
    private final String GetFieldOccupationListUrl = "v1/realm/realm_detail";

    /**
     * -1 means bindData has not run; the load checks it before building a request.
     */
    private int fieldId = -1;
    /**
     * Index of the entry whose collect request is pending, or -1 when none is.
     */
    private int clickPosition = -1;

    private FieldDetailModle fieldModle;
    /**
     * The adapter holds this same list instance, so it is only ever refilled, never reassigned.
     */
    private List<OccupationModle> occupationList = new ArrayList<>();

    public void bindData(int fieldId) {
        this.fieldId = fieldId;
    }

    @Override
    protected void onRequestSuccess(int taskId, JSONObject data) throws JSONException {
        super.onRequestSuccess(taskId, data);

        switch (taskId) {
            // 1402 is the task id the list fragment uses for its load; other task ids only reach
            // the base class.
            case 1402: {
                JSONObject resultData = getObjectData(data);
                parseOccupationResult(taskId, resultData);
                break;
            }
        }
    }

    public void collectOccupationThroughNet(AppCompatActivity activity, int taskId, boolean showLoading, int position) {
        clickPosition = position;
        // The position must be a valid index into occupationList, or this throws before any
        // request is sent.
        OccupationModle occupationModle = occupationList.get(position);
        // getId returns a long that is narrowed to int for the request.
        int occupationId = (int) occupationModle.getId();
        collectDataThroughNet(activity, taskId, showLoading, occupationId, 3);    // 用户收藏职业
    }

    public void unCollectOccupationThroughNet(AppCompatActivity activity, int taskId, boolean showLoading, int position) {
        clickPosition = position;
        OccupationModle occupationModle = occupationList.get(position);
        int occupationId = (int) occupationModle.getId();
        unCollectDataThroughNet(activity, taskId, showLoading, occupationId, 3);    // 用户取消收藏职业
    }

    public void getOccupationListThroughNet(AppCompatActivity activity, int taskId, boolean showLoading) {
        UserModle userModle = TheApp.Application.getUserModle();
        // Fails fast through onTaskFail, so the fragment shows its error view without sending a
        // request.
        if (fieldId == -1) {
            onTaskFail(taskId, "领域数据异常");
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        // The userid is only added when a user model exists; otherwise the request carries realmid
        // alone.
        if (userModle != null) {
            requestMap.put("userid", userModle.getId());
        }
        requestMap.put("realmid", fieldId);
        NetWork.Manager.doPostRequest(activity, GetFieldOccupationListUrl, taskId,
                getParamBodyBuilder(taskId, requestMap), this, showLoading);
    }

    private void parseOccupationResult(int taskId, JSONObject oriData) throws JSONException {
        fieldModle = new FieldDetailModle().fromJson(oriData);
        // Clearing first makes a reload replace the list: a reply of 5 occupations leaves 5
        // entries, not 5 added to the previous 5.
        occupationList.clear();
        occupationList.addAll(fieldModle.getOccupationList());
        onTaskSuccess(taskId);
    }

    /**
     * A second call with no new request does nothing, since the position was reset to -1 by the
     * first call.
     */
    public void changeTargetOccupationCollectState() {
        if (clickPosition != -1) {
            OccupationModle occupationModle = occupationList.get(clickPosition);
            occupationModle.changeCollectState();
        }
        clickPosition = -1;
    }

    public int getFieldId() {
        return fieldId;
    }

    public FieldDetailModle getFieldModle() {
        return fieldModle;
    }

    @Override
    public List<OccupationModle> getOccupationList() {
        return occupationList;
    }
}
