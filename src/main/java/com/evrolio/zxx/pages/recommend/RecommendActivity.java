/*
 * Runs the recommendation editing screen. It supplies the layout, pushes a RecommendEditFragment
 * once the base onCreate has run, and gives R.id.recommend_activity_frame_view as the fragment
 * target view. When that fragment is on top, a back press first tries to dismiss its window. Event
 * bus, data binder and the system status bar are all switched off.
 */
package com.evrolio.zxx.pages.recommend;

import android.os.Bundle;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.BaseActivity;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.pages.recommend.edit.RecommendEditFragment;

public class RecommendActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called only after super.onCreate returns, so whatever setup the base class does there
        // comes before the fragment push.
        initFragments();
    }

    private void initFragments() {
        push(new RecommendEditFragment());
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected boolean enableDataBinder() {
        return false;
    }

    @Override
    protected int initFragmentTargetView() {
        return R.id.recommend_activity_frame_view;
    }

    @Override
    protected boolean onBackKeyPressed(BaseFragment topFragment, String topBackStackName) {
        if (topFragment instanceof RecommendEditFragment) {
            // Short-circuits: if tryDismissWindow returns true, the base handler is skipped. The
            // press then only closes the window instead of leaving the page.
            return ((RecommendEditFragment) topFragment).tryDismissWindow() || super.onBackKeyPressed(topFragment, topBackStackName);
        }
        return super.onBackKeyPressed(topFragment, topBackStackName);
    }

    @Override
    public boolean useSystemStatusBar() {
        return false;
    }


}
