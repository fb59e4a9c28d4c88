/*
 * Hosts the settings screen by pushing a SettingFragment into the settings frame container when
 * created; it does no view or data setup of its own. It takes part in the event bus so that any
 * LoginStateChangeMessage, delivered on the main thread, finishes the whole settings screen.
 */
package com.evrolio.zxx.pages.setting;

import android.os.Bundle;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.media.MediaActivity;
import com.evrolio.zxx.modle.message.LoginStateChangeMessage;
import com.evrolio.zxx.pages.setting.setting.SettingFragment;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends MediaActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFragments();
    }

    private void initFragments() {
        //加载页面
        push(new SettingFragment());
    }

    /**
     * The message content is not inspected; every login state change closes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginMessageReceived(LoginStateChangeMessage message) {
        //登出指令直接结束设置页面
        finish();
    }

    @Override
    protected boolean enableDataBinder() {
        // Opts out of data binding, so no binder class is used for this activity.
        return false;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean enableEventBus() {
        // Returning true opts into event bus delivery, which onLoginMessageReceived depends on.
        return true;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int initFragmentTargetView() {
        // The container that push places fragments into.
        return R.id.setting_activity_frame_view;
    }

    @Override
    public boolean useSystemStatusBar() {
        return false;
    }
}
