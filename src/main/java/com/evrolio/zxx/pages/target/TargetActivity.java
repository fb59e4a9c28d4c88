/*
 * Hosts the add-target flow. It turns off the base activity's data binder, event bus and system
 * status bar, and leaves the init hooks empty. After the base onCreate has run, it pushes a new
 * AddTargetFragment into the frame view that initFragmentTargetView names as the container.
 */
package com.evrolio.zxx.pages.target;

import android.os.Bundle;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.BaseActivity;
import com.evrolio.zxx.pages.target.add.AddTargetFragment;

/**
 * 目标页面，承载添加目标的Fragment
 */
public class TargetActivity extends BaseActivity {

    @Override
    protected boolean enableDataBinder() {
        return false;
    }

    @Override
    public boolean useSystemStatusBar() {
        return false;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_target;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the base class has already set up the activity_target
        // layout by the time the fragment is pushed.
        initFragments();
    }


    private void initFragments() {
        push(new AddTargetFragment());
    }


    /**
     * Returns the id of the frame view inside activity_target. Fragments pushed by this activity
     * are placed there.
     */
    @Override
    protected int initFragmentTargetView() {
        return R.id.target_activity_frame_view;
    }

}
