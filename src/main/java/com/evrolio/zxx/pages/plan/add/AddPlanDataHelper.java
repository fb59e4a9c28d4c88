/*
 * Holds the state of the add-plan page: the recommended certificate list loaded from the server
 * and the certificate the user has picked. It also sends the add-plan request for that pick.
 * Responses come into onRequestSuccess, where code 1702 refills the recommend list and 1703
 * reports that the plan was added, and both end in onTaskSuccess. The pick is set by the two
 * update methods and cleared by onCertificateInputChange, except when the text change came from
 * one of those clicks. So a click has to set clickTextChange before the search text is rewritten.
 */
package com.evrolio.zxx.pages.plan.add;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.user_option.UserOperationDataHelper;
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
 * 添加计划页面数据管理
 */
public class AddPlanDataHelper extends UserOperationDataHelper {
    /**
     * ----------------------------------------Api接口-----------------------------------------
     */
    //推荐列表
    private final String GetRecommendCertificateUrl = "v1/my_info/my_r_certified";

    //添加计划
    private final String AddPlanUrl = "v1/my_info/my_plan_add";

    /**
     * ----------------------------------------本地数据----------------------------------------
     */
    //推荐资格证列表
    private List<CertificateModle> recommendCertificateList = new ArrayList<>();

    //当前选中的资格证
    private CertificateModle selectedCertificate = null;

    //此次搜索文本变化是否由点击RecyclerItem触发
    private boolean clickTextChange = false;

    @Override
    protected void onRequestSuccess(int requestCode, JSONObject response) throws JSONException {
        super.onRequestSuccess(requestCode, response);
        // The codes are the ones the fragment passes in: 1702 for the recommend list and 1703 for
        // adding a plan. Any other code gets only the base handling.
        switch (requestCode) {
            case 1702:
                //推荐资格证列表
                parseRecommendResult(requestCode, getArrayData(response));
                break;
            case 1703:
                //提交计划成功
                onTaskSuccess(requestCode);
                break;
        }
    }


    /**
     * 请求推荐资格证列表
     *
     * @param activity
     * @param requestCode
     * @param showDialog
     */
    public void getRecommendCertificateThroughNet(AppCompatActivity activity, int requestCode, boolean showDialog) {
        UserModle userModle = TheApp.Application.getUserModle();
        // With no logged-in user no request is sent, and the failure goes straight to onTaskFail
        // under the same request code.
        if (null == userModle) {
            onTaskFail(requestCode, "未登录");
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("userid", userModle.getId());
        NetWork.Manager.doPostRequest(activity, GetRecommendCertificateUrl, requestCode, getParamBodyBuilder(requestCode, param), this, showDialog);
    }

    /**
     * 解析推荐数据
     *
     * @param requestCode
     * @param recommendArray
     * @throws JSONException
     */
    private void parseRecommendResult(int requestCode, JSONArray recommendArray) throws JSONException {
        // The list is cleared and refilled rather than replaced, because the recommend adapter was
        // built on this same list object and only sees new items that way.
        recommendCertificateList.clear();
        for (int i = 0; i < recommendArray.length(); i++) {
            JSONObject object = recommendArray.getJSONObject(i);
            CertificateModle certificateModle = new CertificateModle().fromJson(object);
            recommendCertificateList.add(certificateModle);
        }
        // Success is reported only after every element has parsed. A JSONException partway through
        // propagates out and leaves a partial list.
        onTaskSuccess(requestCode);
    }


    /**
     * 通过网络请求创建计划
     *
     * @param activity
     * @param requestCode
     * @param showDialog
     */
    public void addPlanThroughNet(AppCompatActivity activity, int requestCode, boolean showDialog) {
        UserModle userModle = TheApp.Application.getUserModle();
        if (null == userModle) {
            onTaskFail(requestCode, "未登录");
            return;
        }

        // A pick is required. It stays null until an item is clicked and is reset whenever the
        // search text is edited by hand.
        if (selectedCertificate == null) {
            onTaskFail(requestCode, "请先选择一个资格证");
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("userid", userModle.getId());
        param.put("certified_id", selectedCertificate.getId());
        NetWork.Manager.doPostRequest(activity, AddPlanUrl, requestCode, getParamBodyBuilder(requestCode, param), this, showDialog);
    }


    @Override
    protected void onCertificateInputChange() {
        super.onCertificateInputChange();
        // When the text change caused by the fragment's setText after a click reaches this method,
        // the flag is true and the pick survives. A character typed by hand afterwards finds the
        // flag false and clears the pick.
        if (clickTextChange == false) {
            //此次文本变化并非由点击搜索项触发（点击时已经赋予了selectedCertificate的值）
            //已经搜索的选中项置空
            selectedCertificate = null;
        }
        // The flag is reset on every change, so only the single change that follows a click is
        // spared.
        clickTextChange = false;
    }


    /**
     * 更新当前选中的搜索项
     *
     * @param position
     */
    public void updateSelectedCertificate(int position) {
        clickTextChange = true;
        // The position indexes getCertificateList, which is the same list the search adapter was
        // built on.
        selectedCertificate = getCertificateList().get(position);
    }

    /**
     * 更新当前选中的推荐项
     *
     * @param position
     */
    public void updateSelectedRecommend(int position) {
        clickTextChange = true;
        // The position indexes recommendCertificateList, the list the recommend adapter shows.
        selectedCertificate = recommendCertificateList.get(position);
    }


    public CertificateModle getSelectedCertificate() {
        return selectedCertificate;
    }

    public List<CertificateModle> getRecommendCertificateList() {
        return recommendCertificateList;
    }

}
