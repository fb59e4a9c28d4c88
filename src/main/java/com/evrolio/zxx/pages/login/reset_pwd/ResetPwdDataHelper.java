/*
 * Holds the phone number and SMS code for a password reset, then sends them with the new password
 * as one POST to the reset path under task code 1004. bindData must run before resetPwdThroughNet,
 * because the request reads both fields. On success, onRequestSuccess runs the parent handling
 * first and then reports 1004 through onTaskSuccess.
 */
package com.evrolio.zxx.pages.login.reset_pwd;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.network.manager.NetWork;
import com.evrolio.zxx.pages.login.LoginCheckDataHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fixme 重置密码数据处理
 */
public class ResetPwdDataHelper extends LoginCheckDataHelper {
    /**
     * Fixme 手机号
     */
    private String phoneNumber;
    /**
     * Fixme 短信验证码
     */
    private String code;

    /**
     * Stores both values as given, null included; resetPwdThroughNet reads them when it builds its
     * parameters.
     */
    public void bindData(String phoneNumber, String code) {
        this.phoneNumber = phoneNumber;
        this.code = code;
    }


    private final String ResetPwdUrl = "v1/user/reset_password";

    /**
     * Fixme 重置密码
     *
     * @param activity
     * @param showWaitView
     * @param newPwd
     */
    public void resetPwdThroughNet(AppCompatActivity activity, boolean showWaitView, String newPwd) {
        //1、构造参数列表
        Map<String, Object> params = new HashMap<>();
        //手机号
        params.put("mobile", phoneNumber);
        //短信验证码
        params.put("code", code);
        //新密码
        params.put("password", newPwd);
        //请求网络
        NetWork.Manager.doPostRequest(activity, ResetPwdUrl, 1004, getParamBodyBuilder(1004, params), this, showWaitView);
    }

    @Override
    protected void onRequestSuccess(int taskCode, JSONObject responseObject) throws JSONException {
        super.onRequestSuccess(taskCode, responseObject);
        // Only 1004 is matched here; any other task code gets just the parent's handling.
        switch (taskCode) {
            //重置密码
            case 1004:
                onTaskSuccess(taskCode);
                break;
        }
    }

    @Override
    protected void doDatabaseOperation(int taskCode) {
        super.doDatabaseOperation(taskCode);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCode() {
        return code;
    }

}
