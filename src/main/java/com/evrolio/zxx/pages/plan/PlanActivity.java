/*
 * Hosts the plan pages: on creation it builds a UserPlanFragment and hands it to the base
 * activity's push. The layout and the frame view id come from the overrides below. The base
 * class's data binder, event bus and system status bar options are all switched off here.
 */
package com.evrolio.zxx.pages.plan;

import android.os.Bundle;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.BaseActivity;
import com.evrolio.zxx.pages.plan.user_plan.UserPlanFragment;

public class PlanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate, so the base activity's setup is done before the first
        // fragment is pushed.
        initFragments();
    }

    private void initFragments() {
        UserPlanFragment fragment = new UserPlanFragment();
        push(fragment);
    }

    @Override
    public boolean useSystemStatusBar() {
        return false;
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
        return R.layout.activity_plan;
    }

    @Override
    protected int initFragmentTargetView() {
        // The frame id that the base activity is given for placing fragments.
        return R.id.target_activity_frame_view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
