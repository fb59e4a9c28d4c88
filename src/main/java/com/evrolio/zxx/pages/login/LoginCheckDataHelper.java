/*
 * Validates phone and password input for the login screens with no network or database work. Both
 * checks return null on success or a user-facing error message on failure. checkPhoneNumber also
 * remembers the trimmed phone so getInputPhone can return it.
 */
package com.evrolio.zxx.pages.login;

import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.utils.text.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fixme 登录相关输入校验(手机号、密码)
 */
public class LoginCheckDataHelper extends BaseAsyncDataHelper {
    /**
     * Fixme 密码长度限制
     */
    private final int MinPwdLength = 6;
    private final int MaxPwdLength = 16;

    /**
     * Fixme 最近一次输入的手机号
     */
    private String inputPhone = "";

    @Override
    protected void onRequestSuccess(int taskCode, JSONObject responseObject) throws JSONException {

    }

    @Override
    protected void doDatabaseOperation(int taskCode) {

    }

    /**
     * Fixme 校验手机号,正确返回null,错误返回错误信息
     *
     * @param phone
     * @return
     */
    public String checkPhoneNumber(String phone) {
        // Stored before validation, so getInputPhone returns the last trimmed input even when it
        // failed; a null phone becomes "".
        inputPhone = phone == null ? "" : phone.trim();
        if (TextUtil.isEmpty(inputPhone)) {
            return "手机号不能为空";
        }
        if (!TextUtil.isPhoneNumber(inputPhone)) {
            return "手机号格式有误";
        }
        return null;
    }

    /**
     * Fixme 校验新密码与确认密码,正确返回null,错误返回错误信息
     *
     * @param newPwd
     * @param confirmPwd
     * @return
     */
    public String checkInputPwd(String newPwd, String confirmPwd) {
        if (TextUtil.isEmpty(newPwd)) {
            return "密码不能为空";
        }
        // Length is counted in chars and 6 to 16 pass; for example "12345" fails and a 16-char
        // password passes.
        if (newPwd.length() < MinPwdLength || newPwd.length() > MaxPwdLength) {
            return "密码长度为" + MinPwdLength + "-" + MaxPwdLength + "位";
        }
        // Checked after length, so a mismatched pair whose first password is too short reports the
        // length error; a null confirmPwd counts as a mismatch.
        if (!newPwd.equals(confirmPwd)) {
            return "两次输入的密码不一致";
        }
        return null;
    }

    public String getInputPhone() {
        return inputPhone;
    }
}
