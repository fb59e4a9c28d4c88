/*
 * Loads the signed-in user's career plans from the server into one certificate list and deletes
 * single entries from it. Request 1701 refills the list; request 1704 deletes the entry whose
 * index deleteUserPlanThroughNet stored, then removes it locally. Results are reported by calling
 * onTaskSuccess or onTaskFail with the request code, and getCertificateList returns the live list
 * itself, not a copy.
 */
package com.evrolio.zxx.pages.plan.user_plan;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.modle.foundation.CertificateModle;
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
 * UserPlanDataHelper
 * <p>
 * 我的职业规划页面的DataHelper
 */
public class UserPlanDataHelper extends BaseAsyncDataHelper {

    //获取我的职业规划
    private final String GetUserPlanUrl = "v1/my_info/my_plan_list";
    //删除我的职业规划
    private final String DeletePlanUrl = "v1/my_info/my_plan_delete";

    //资格证信息集合
    private final List<CertificateModle> certificateList = new ArrayList<>();

    //长按删除的目标position
    private int removeTargetPosition = -1;

    @Override
    protected void onRequestSuccess(int requestCode, JSONObject jsonObject) throws JSONException {
        // Only codes 1701 and 1704 are handled; a success for any other code is dropped without
        // calling onTaskSuccess.
        switch (requestCode) {
            case 1701:
                //获取我的生涯计划结果
                parseUserPlanResult(requestCode, getArrayData(jsonObject));
                break;
            // Removes the entry at the index stored when the delete was sent and resets it to -1
            // before reporting, so the list already matches the server when the caller redraws.
            // The index, not the id, picks the entry, so the list must be unchanged between
            // sending and success.
            case 1704:
                //删除我的生涯计划
                certificateList.remove(removeTargetPosition);
                clearDeleteTarget();
                onTaskSuccess(requestCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void doDatabaseOperation(int requestCode) {

    }

    /**
     * 通过网络获取当前用户的生涯规划
     * 成功的回调中能直接获取当前用户规划的列表
     *
     * @param activity    activity
     * @param requestCode 请求码
     * @param showDialog  是否显示加载框
     */
    public void getUserPlanThroughNet(AppCompatActivity activity, int requestCode, boolean showDialog) {
        UserModle userModle = TheApp.Application.getUserModle();
        if (userModle == null) {
            onTaskFail(requestCode, "未登录");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userModle.getId());

        NetWork.Manager.doPostRequest(activity, GetUserPlanUrl, requestCode,
                getParamBodyBuilder(requestCode, map), this, showDialog);
    }

    /**
     * 解析我的生涯规划结果
     *
     * @param requestCode 请求码
     * @param jsonArray   返回结果
     * @throws JSONException 异常
     */
    private void parseUserPlanResult(int requestCode, JSONArray jsonArray) throws JSONException {
        // Clears and refills the same list instance instead of replacing it, because the adapter
        // holds a reference to it; an empty array leaves the list empty and still reports success.
        certificateList.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            CertificateModle certificateModle = new CertificateModle().fromJson(jsonArray.getJSONObject(i));
            certificateList.add(certificateModle);
        }
        onTaskSuccess(requestCode);
    }

    /**
     * 删除指定职业规划
     *
     * @param activity             activity
     * @param requestCode          requestCode
     * @param showDialog           是否显示加载框
     * @param removeTargetPosition 目标position
     */
    public void deleteUserPlanThroughNet(AppCompatActivity activity, int requestCode,
                                         boolean showDialog, int removeTargetPosition) {
        // Stored before the login check, so a failed start leaves the index set until
        // clearDeleteTarget runs.
        this.removeTargetPosition = removeTargetPosition;
        UserModle userModle = TheApp.Application.getUserModle();
        if (userModle == null) {
            onTaskFail(requestCode, "未登录");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userModle.getId());
        // The index must be valid for the current list; the server gets the certificate's id,
        // while the later local removal uses the index.
        map.put("certified_id", certificateList.get(removeTargetPosition).getId());

        NetWork.Manager.doPostRequest(activity, DeletePlanUrl, requestCode,
                getParamBodyBuilder(requestCode, map), this, showDialog);
    }

    /**
     * Resets the stored index to the -1 sentinel, both after a successful delete and from
     * UserPlanFragment when request 1704 fails.
     */
    public void clearDeleteTarget() {
        removeTargetPosition = -1;
    }

    public List<CertificateModle> getCertificateList() {
        return certificateList;
    }

    public int getRemoveTargetPosition() {
        return removeTargetPosition;
    }
}
