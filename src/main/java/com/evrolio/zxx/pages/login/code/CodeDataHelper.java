/*
 * Sends SMS verification-code requests and logs in with a phone number and code, handling replies
 * through the base helper's async callbacks. Each request carries a request code, 1003 for sending
 * a code and 1002 for login, and onRequestSuccess uses it to pick the parser. The code field
 * records whether a send has succeeded, which checkInput reads, and a successful login stores the
 * parsed user in the application.
 */
package com.evrolio.zxx.pages.login.code;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeDataHelper extends BaseAsyncDataHelper {
    private final String GetVerificationCodeUrl = "v1/send_sms/sending";
    private final String LoginByCodeUrl = "v1/user/login_sms";

    private String phoneNumber;
    /**
     * Empty until a send request succeeds, then null; checkInput treats empty as having no valid
     * code.
     */
    private String code="";//注册(register) 忘记密码(reset) 登录(login)
    private UserModle userModle;

    public void bindData(String phoneNumber){
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected void doDatabaseOperation(int requestCode) {
    }

    @Override
    protected void onRequestSuccess(int requestCode, JSONObject data) throws JSONException {
        // These values must match the request codes passed to doPostRequest below; any other code
        // is ignored.
        switch (requestCode) {
            case 1002:
                parseLoginResult(requestCode, getObjectData(data));
                break;
            case 1003:
                parseGetCodeResult(requestCode,getObjectData(data));
        }
    }

    public void getCodeThroughNet(AppCompatActivity activity, boolean showDefualtLoading, String phone, int type){
        // Resetting to empty makes checkInput fail again until this new send succeeds.
        code = "";//无验证码
        String typeString = null;
        // Types 1, 2 and 3 map to login, reset and register; any other value sends a null type.
        switch (type){
            case 1:typeString = "login";break;
            case 2:typeString = "reset";break;
            case 3:typeString = "register";break;
        }
        Map<String,Object> params = new HashMap<>();
        params.put("mobile",phone);
        params.put("type",typeString);

        NetWork.Manager.doPostRequest(activity, GetVerificationCodeUrl,
                1003,getParamBodyBuilder(1003,params),
                this,showDefualtLoading);
    }

    private void parseGetCodeResult(int requestCode, JSONObject data) throws JSONException {
        // Null rather than empty, so checkInput stops returning its error.
        code = null;//已发送，验证码由服务器在登录、注册、重置密码时校验
        onTaskSuccess(requestCode);
    }

    public void checkLoginThroughNet(AppCompatActivity activity,boolean showDefualtLoading,String phone, String code){
        Map<String,Object> params = new HashMap<>();
        params.put("mobile",phone);
        params.put("code",code);

        NetWork.Manager.doPostRequest(activity, LoginByCodeUrl,
                1002,getParamBodyBuilder(1002,params),
                this,showDefualtLoading);
    }

    private void parseLoginResult(int requestCode, JSONObject data) throws JSONException {
        userModle = new UserModle().fromCodeJson(data);
        // The user is stored in the application before success is reported.
        TheApp.Application.updateUserModle(userModle);
        onTaskSuccess(requestCode);
    }

    public String checkInput(String input){
        // Returns the error text if no send has succeeded since the last getCodeThroughNet,
        // including before any request; a null result means the input passes.
        if("".equals(code)){
            return "验证码已过期";
        }
        return null;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCode() {
        return code;
    }

    public UserModle getUserModle(){return userModle;}
}
