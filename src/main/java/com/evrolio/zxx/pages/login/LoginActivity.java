/*
 * Hosts the login, set-password and change-password screens in one activity. The static Intent
 * builders set a "PageType" extra of 0, 1 or 2, plus a "ToMain" flag for login. onCreate reads
 * PageType and pushes the matching fragment. A login-success message on the event bus finishes the
 * page, first starting MainActivity when ToMain was set; a password-set message finishes it in
 * every case.
 */
package com.evrolio.zxx.pages.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.activity.BaseActivity;
import com.evrolio.zxx.modle.message.LoginStateChangeMessage;
import com.evrolio.zxx.modle.message.SetPwdMessage;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.pages.home.MainActivity;
import com.evrolio.zxx.pages.login.forget_pwd.ForgetPwdFragment;
import com.evrolio.zxx.pages.login.login.LoginFragment;
import com.evrolio.zxx.pages.login.set_pwd.SetPwdFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录、注册、设置/修改密码页面容器
 */
public class LoginActivity extends BaseActivity {

    //页面类型 0:登录 1:设置密码 2:修改密码
    private static final int LoginPage = 0;
    private static final int SetPwdPage = 1;
    private static final int ChangePwdPage = 2;

    /**
     * 登录后进入主页(没有其他页面在栈中时使用)
     */
    public static Intent initIntent(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("PageType", LoginPage);
        // ToMain is set only here, so only a login opened through initIntent goes on to
        // MainActivity.
        intent.putExtra("ToMain", true);
        return intent;
    }

    /**
     * 设置密码
     */
    public static Intent initSetPwdIntent(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("PageType", SetPwdPage);
        return intent;
    }

    /**
     * 修改密码(通过短信验证码重置)
     */
    public static Intent initChangePwdIntent(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("PageType", ChangePwdPage);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments();
    }

    private void initFragments() {
        // A missing or unknown PageType falls through to default; for example, PageType 5 shows
        // LoginFragment.
        switch (getIntent().getIntExtra("PageType", LoginPage)) {
            case SetPwdPage: {
                UserModle userModle = TheApp.Application.getUserModle();
                // With no stored user, the set-password fragment receives a null phone number.
                String phoneNumber = userModle == null ? null : userModle.getPhoneNumber();
                push(new SetPwdFragment().initFragment(phoneNumber));
            }
            break;
            case ChangePwdPage:
                push(new ForgetPwdFragment());
                break;
            default:
                push(new LoginFragment());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginMessageReceived(LoginStateChangeMessage message) {
        // A message whose isLogin is false is ignored, so the page stays open.
        if (message.isLogin()) {
            //登录成功,需要时进入主页
            if (getIntent().getBooleanExtra("ToMain", false)) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPwdMessageReceived(SetPwdMessage message) {
        //密码设置完成
        finish();
    }

    @Override
    protected boolean enableDataBinder() {
        return false;
    }

    @Override
    protected boolean enableEventBus() {
        // The two @Subscribe handlers above depend on this page receiving bus events.
        return true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected int initFragmentTargetView() {
        // Container view id that push places each fragment into.
        return R.id.login_activity_frame_view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }
}
