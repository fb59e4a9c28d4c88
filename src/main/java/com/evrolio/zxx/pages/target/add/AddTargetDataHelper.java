/*
 * Tracks which occupation the user has chosen on the add-target page and sends that choice to the
 * server. Search results live in the parent's occupationList. updateSelectedOccupation picks one
 * of them by index. A text change that does not come right after a pick clears the choice, so a
 * request can only carry an occupation taken from the list. addTargetThroughNet checks login and
 * selection before posting the user id and occupation id. A success with code 1601 is then
 * reported through onTaskSuccess.
 */
package com.evrolio.zxx.pages.target.add;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.user_option.UserOperationDataHelper;
import com.evrolio.zxx.modle.foundation.OccupationModle;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加目标页面的数据处理
 */
public class AddTargetDataHelper extends UserOperationDataHelper {

    private final String AddTargetUrl = "v1/my_info/my_profession_add";

    /**
     * Set through bindData. The fragment reads it to decide whether to warn that the new target
     * will replace the old one.
     */
    private boolean haveOldTarget = false;

    private OccupationModle selectedOccupation = null;


    public void bindData(boolean haveOldTarget) {
        this.haveOldTarget = haveOldTarget;
    }


    @Override
    protected void onRequestSuccess(int requestCode, JSONObject resp) throws JSONException {
        //职业搜索请求的回调会由父类进行分发
        super.onRequestSuccess(requestCode, resp);
        // The parent class dispatches every other request code first. 1601 is the code the
        // fragment uses when adding a target.
        if (1601 == requestCode) {
            //成功，通知页面
            onTaskSuccess(requestCode);
        }
    }

    /**
     * When no user is logged in or nothing is selected, the failure is reported through onTaskFail
     * with the same requestCode and no request is sent.
     */
    public void addTargetThroughNet(AppCompatActivity activity, int requestCode, boolean load) {
        UserModle userModle = TheApp.Application.getUserModle();
        if (userModle == null) {
            onTaskFail(requestCode, "未登录");
            return;
        }
        if (selectedOccupation == null) {
            onTaskFail(requestCode, "请先选择一个目标");
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("userid", userModle.getId());
        body.put("profession_id", selectedOccupation.getId());
        NetWork.Manager.doPostRequest(activity, AddTargetUrl, requestCode, getParamBodyBuilder(requestCode, body), this, load);
    }


    /**
     * Marks that the next text change comes from picking a list item and not from typing.
     */
    private boolean clickTextChange = false;

    @Override
    protected void onOccupationInputChange() {
        super.onOccupationInputChange();
        //如果是点击产生的文字改变。则不需要清除选择的数据，其他情况都需要清除。
        if (!clickTextChange) {
            //不是点击产生的文字改变，清除
            selectedOccupation = null;
        }
        // The flag is reset after every change, so only the one change right after a pick keeps
        // the selection. Example: the user taps item 2, setText changes the text and the selection
        // stays; the user then types one more letter, and the selection becomes null.
        clickTextChange = false;
    }

    public void updateSelectedOccupation(int index) {
        clickTextChange = true;
        // index must be a valid position in occupationList, otherwise get throws
        // IndexOutOfBoundsException. The flag is set before the caller rewrites the search text.
        selectedOccupation = occupationList.get(index);
    }


    public OccupationModle getSelectedOccupation() {
        return selectedOccupation;
    }

    public boolean isHaveOldTarget() {
        return haveOldTarget;
    }
}
