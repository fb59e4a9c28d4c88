/*
 * Performs the password login request and the form validation for LoginByPwdFragment.
 * checkLoginThroughNet posts the mobile number and password under task id 1001. onRequestSuccess
 * routes that id's response to parseLoginResult, which builds the user model, stores it in the
 * application and then reports success. checkInput is synchronous and called on each keystroke.
 */
package com.evrolio.zxx.pages.login.login.pwd_login;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;
import com.evrolio.zxx.utils.text.TextUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PwdLoginDataHelper extends BaseAsyncDataHelper {

    /**
     * Relative path handed to NetWork.Manager.doPostRequest.
     */
    private final String LoginByPwdUrl = "v1/user/login_password";

    private UserModle userModle;

    @Override
    protected void doDatabaseOperation(int taskId) {

    }

    @Override
    protected void onRequestSuccess(int taskId, JSONObject jsonObject) throws JSONException {
        // Responses for other task ids are ignored.
        if (taskId == 1001) {
            parseLoginResult(taskId, getObjectData(jsonObject));
        }
    }

    public void checkLoginThroughNet(AppCompatActivity activity, boolean loading, String phoneNum, String pwd) {
        // "mobile" and "password" are the request body field names.
        Map<String, Object> bodyData = new HashMap<>();
        bodyData.put("mobile", phoneNum);
        bodyData.put("password", pwd);
        // 1001 goes to both the request and the body builder and must equal the id checked in
        // onRequestSuccess.
        NetWork.Manager.doPostRequest(activity, LoginByPwdUrl, 1001, getParamBodyBuilder(1001, bodyData), this, loading);
    }

    private void parseLoginResult(int taskId, JSONObject jsonObject) throws JSONException {
        userModle = new UserModle().fromPwdJson(jsonObject);
        // The application's user model is updated before onTaskSuccess, so success handlers
        // already see the new user.
        TheApp.Application.updateUserModle(userModle);
        onTaskSuccess(taskId);
    }

    // 对输入框中的数据进行检查，正确的话返回空，错误的话返回错误的情况
    public String checkInput(String phone, String pwd) {
        // Returns only the first failing message: phone before password.
        if (!TextUtil.isPhoneNumber(phone)) return "手机号格式有误";
        else if (TextUtil.isEmpty(pwd)) return "密码不能为空";
        return null;
    }

    // 只有登录成功后，userModle 才会被赋值
    public UserModle getUserModle() {
        return userModle;
    }
}
