/*
 * Account center activity that shows UserInfoFragment as its first page in the frame view given by
 * initFragmentTargetView. Data binding, the event bus and the system status bar are all turned
 * off.
 */
package com.evrolio.zxx.pages.user;

import android.os.Bundle;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.media.MediaActivity;
import com.evrolio.zxx.pages.user.info.UserInfoFragment;

/**
 * 账户中心
 */
public class UserActivity extends MediaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the first push happens once the base activity's own
        // creation work has run.
        initFragments();
    }

    private void initFragments() {
        push(new UserInfoFragment());
    }

    @Override
    protected boolean enableDataBinder() {
        return false;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user;
    }

    @Override
    protected int initFragmentTargetView() {
        return R.id.user_activity_frame_view;
    }

    @Override
    public boolean useSystemStatusBar() {
        return false;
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
