/*
 * Fetches the career home page over the network and parses it into one CareerPageModle, which the
 * helper creates in its constructor and keeps for its whole life. getCareerDataThroughNet posts to
 * the homepage endpoint with the logged-in user's id. A success with request code 1801 fills the
 * model, may mark the stored user as tested, and then reports through onTaskSuccess. Callers read
 * the model, or the two test result ids, which fall back to -1.
 */
package com.evrolio.zxx.pages.home.career;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.modle.home.CareerPageModle;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CareerDataHelper extends BaseAsyncDataHelper {

    private final String GetCareerDataUrl = "v1/my_info/my_homepage";
    private CareerPageModle pageModle;

    public CareerDataHelper() {
        pageModle = new CareerPageModle();
    }

    @Override
    protected void onRequestSuccess(int requestCode, JSONObject data) throws JSONException {
        // Only request code 1801 is parsed, so a caller that passes any other code gets no parsing
        // and no success callback.
        if (requestCode == 1801) {
            parseCareerDataResult(requestCode, getObjectData(data));
        }
    }

    @Override
    protected void doDatabaseOperation(int requestCode) {

    }

    public void getCareerDataThroughNet(AppCompatActivity activity, int requestCode, boolean needLoadingDialog) {
        UserModle loginUse = TheApp.Application.getUserModle();
        Map<String, Object> paramMap = new HashMap();
        // With nobody logged in, the request goes out without a userid parameter.
        if (loginUse != null) {
            paramMap.put("userid", loginUse.getId());
        }
        NetWork.Manager.doPostRequest(activity, GetCareerDataUrl, requestCode, getParamBodyBuilder(requestCode, paramMap), this, needLoadingDialog);
    }

    private void parseCareerDataResult(int requestCode, JSONObject data) throws JSONException {
        // The model is filled before the user update and the success callback, so both of them see
        // the new data.
        pageModle.fromJson(data);
        updateUserTestState();
        onTaskSuccess(requestCode);

    }

    private void updateUserTestState() {
        UserModle userModle = TheApp.Application.getUserModle();
        // Returns early for an absent user or one already marked tested, so the update runs only
        // when the user goes from untested to tested.
        if (userModle == null || userModle.isTested()) {
            return;
        }

        if (pageModle.userIsTested()) {
            // The stored user is not changed in place; a changed clone is handed to
            // updateUserModle.
            UserModle changeModle = userModle.clone();
            changeModle.changeToTested();
            TheApp.Application.updateUserModle(changeModle);
        }

    }

    /**
     * Returns -1 when the model has no area test result; a result with id 7 gives 7.
     */
    public int getAreaTestResultId() {
        if (pageModle.getAreaTestResult() != null) {
            return pageModle.getAreaTestResult().getResultId();
        }
        return -1;
    }

    public int getTypeTestResultId() {
        if (pageModle.getTypeTestResult() != null) {
            return pageModle.getTypeTestResult().getResultId();
        }
        return -1;
    }


    public CareerPageModle getPageModle() {
        return pageModle;
    }
}
