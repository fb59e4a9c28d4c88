/*
 * Sets up a two-page introductory pager built from NavigateFragment instances, and acts as their
 * callback so the last page's buttons can leave the intro. onCreate lets the base class set up the
 * page first, then fills the pager through viewBinder, which NavigateActivity_DataBinder assigns.
 * Either callback starts the next screen and finishes this activity, so pressing back from there
 * does not return to the intro.
 */
package com.evrolio.zxx.pages.navigate;

import android.content.Intent;
import android.os.Bundle;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.BaseActivity;
import com.evrolio.zxx.databinding.ActivityNavigateBinding;
import com.evrolio.zxx.pages.home.MainActivity;
import com.evrolio.zxx.pages.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class NavigateActivity extends BaseActivity implements NevigateCallBack {

    @Override
    public boolean useSystemStatusBar() {
        return false;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    /**
     * Assigned by NavigateActivity_DataBinder.bindViews and set back to null by its unBind.
     */
    ActivityNavigateBinding viewBinder;

    @Override
    protected int initLayout() {
        return R.layout.activity_navigate;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because initPageView dereferences viewBinder, which has to be
        // assigned by then.
        initPageView();
    }

    private void initPageView() {
        List<NavigateFragment> fragmentList = new ArrayList<>(2);
        // Only the second page passes true for isLastPage, so only that page shows the exit
        // buttons.
        fragmentList.add(new NavigateFragment().initFragment(false,getDrawable(R.drawable.navigate_1),this));
        fragmentList.add(new NavigateFragment().initFragment(true,getDrawable(R.drawable.navigate_2),this));
        viewBinder.pageView.setAdapter(new NavigatePagerAdapter(getSupportFragmentManager(),fragmentList));
    }

    @Override
    public void onToMainClick() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onToTestClick() {
        startActivity(LoginActivity.initIntent(this));
        finish();
    }
}
