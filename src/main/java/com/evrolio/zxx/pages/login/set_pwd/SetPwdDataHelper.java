/*
 * Backs the set-password page in two modes that share the phoneNumber and code from bindData.
 * Registration posts mobile, code and password under task 1005. Setting a password for a logged-in
 * user posts the user id, the password and a millisecond timestamp under task 1006.
 * onRequestSuccess runs the parent handling first. For 1005 it builds a user model from the
 * response data and stores it in the application; for 1006 it marks the current user as having a
 * password. Both cases end in onTaskSuccess.
 */
package com.evrolio.zxx.pages.login.set_pwd;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;
import com.evrolio.zxx.pages.login.LoginCheckDataHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fixme 设置密码数据处理
 */
public class SetPwdDataHelper extends LoginCheckDataHelper {
    /**
     * Fixme 手机号
     */
    private String phoneNumber;
    /**
     * Fixme 短信验证码
     */
    private String code;
    //用户信息模型
    private UserModle userModle;

    public void bindData(String phoneNumber, String code) {
        this.phoneNumber = phoneNumber;
        this.code = code;
    }

    private final String RegistUrl = "v1/user/register";
    private final String SetPwdUrl = "v1/user/set_password";

    @Override
    protected void onRequestSuccess(int taskCode, JSONObject responseObject) throws JSONException {
        super.onRequestSuccess(taskCode, responseObject);
        switch (taskCode) {
            //注册
            case 1005:
                parseRegistResult(taskCode, getObjectData(responseObject));
                break;
            //设置密码
            case 1006:
                // updateUserInfo runs first, so the stored user already reflects the new password
                // when success is reported.
                updateUserInfo();
                onTaskSuccess(taskCode);
                break;
        }
    }

    @Override
    protected void doDatabaseOperation(int taskCode) {
        super.doDatabaseOperation(taskCode);
    }

    /**
     * Fixme 用户信息更新
     */
    private void updateUserInfo() {
        // Edits the result of clone() and passes that to updateUserModle rather than changing the
        // held model in place; it relies on a logged-in user, which setPwdThroughNet required
        // before sending.
        UserModle newUserModle = TheApp.Application.getUserModle().clone();
        newUserModle.changeToHavePwd();
        TheApp.Application.updateUserModle(newUserModle);
    }

    /**
     * Fixme 注册
     *
     * @param activity
     * @param showWaitView
     * @param newPwd
     */
    public void registThroughNet(AppCompatActivity activity, boolean showWaitView, String newPwd) {
        //1、构造参数列表
        Map<String, Object> params = new HashMap<>();
        //手机号
        params.put("mobile", phoneNumber);
        //短信验证码
        params.put("code", code);
        //新密码
        params.put("password", newPwd);
        //请求网络
        NetWork.Manager.doPostRequest(activity, RegistUrl, 1005, getParamBodyBuilder(1005, params), this, showWaitView);
    }

    /**
     * Fixme 注册结果解析
     *
     * @param taskCode
     * @param objectData
     */
    private void parseRegistResult(int taskCode, JSONObject objectData) throws JSONException {
        // The parsed model is kept in this helper, where getUserModle returns it, and is also set
        // as the application's user before success is reported.
        userModle = new UserModle().fromPwdJson(objectData);
        TheApp.Application.updateUserModle(userModle);
        onTaskSuccess(taskCode);
    }

    /**
     * Fixme 设置密码
     *
     * @param activity
     * @param showWaitView
     * @param newPwd
     */
    public void setPwdThroughNet(AppCompatActivity activity, boolean showWaitView, String newPwd) {
        //1、检验是否已登录
        UserModle userModle = TheApp.Application.getUserModle();
        // With no logged-in user no request is sent, and the failure is reported at once under the
        // same 1006 code the request would use.
        if (userModle == null) {
            onTaskFail(1006, "未登录");
            return;
        }
        //2、构造参数列表
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userModle.getId());
        params.put("password", newPwd);
        params.put("timestamp", System.currentTimeMillis());
        //3、请求网络
        NetWork.Manager.doPostRequest(activity, SetPwdUrl, 1006, getParamBodyBuilder(1006, params), this, showWaitView);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCode() {
        return code;
    }

    public UserModle getUserModle() {
        return userModle;
    }
}
