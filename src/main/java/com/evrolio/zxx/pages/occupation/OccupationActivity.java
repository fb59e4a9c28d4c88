/*
 * Hosts the occupation screens in a fragment container, opening either OccupationNavigateFragment
 * or OccupationDetailFragment for one occupation, depending on the intent extra. onCreate first
 * records whether the current user lacks a completed test, then pushes the starting fragment.
 * onStart shows the suggestion dialog if that flag was set and then clears it. Back presses are
 * first offered to the navigate fragment so it can close an open window before the normal back
 * handling runs.
 */
package com.evrolio.zxx.pages.occupation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.activity.BaseActivity;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.pages.occupation.detail.OccupationDetailFragment;
import com.evrolio.zxx.pages.occupation.navigate.OccupationNavigateFragment;
import com.evrolio.zxx.pages.occupation.navigate.dialog.TestSuggestDialog;

public class OccupationActivity extends BaseActivity {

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
        return R.layout.activity_occupation;
    }

    @Override
    protected int initFragmentTargetView() {
        return R.id.occupation_activity_frame_view;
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

    /**
     * Set in onCreate and cleared in onStart after use, so the dialog appears at most once per
     * activity instance.
     */
    private boolean needToShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkTestState();
        initFragments();
    }

    /**
     * Passing -1 as OccupationId makes initFragments open the navigate fragment, because -1 is
     * also the default when the extra is missing.
     */
    public static Intent initDetailIntent(Activity host, int OccupationId) {
        Intent intent = new Intent(host, OccupationActivity.class);
        intent.putExtra("OccupationId", OccupationId);
        return intent;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared after showing, so later onStart calls, for example when returning from another
        // screen, do not show the dialog again.
        if (this.needToShowDialog) {
            showSuggestDialog();
            this.needToShowDialog = false;
        }
    }

    private void checkTestState() {
        UserModle user = TheApp.Application.getUserModle();
        // A null user counts as untested, so users who are not signed in also get the dialog.
        if (user == null || !user.isTested()) {
            this.needToShowDialog = true;
        }
    }

    private void initFragments() {
        // Example: an intent from initDetailIntent(host, 12) yields 12 and pushes
        // OccupationDetailFragment for that id, while an intent without the extra yields -1 and
        // pushes OccupationNavigateFragment.
        int occupationId = getIntent().getIntExtra("OccupationId", -1);
        if (occupationId == -1) {
            push(new OccupationNavigateFragment());
        } else {
            push(new OccupationDetailFragment().initFragment(occupationId));
        }
    }

    private void showSuggestDialog() {
        TestSuggestDialog testSuggestDialog = new TestSuggestDialog();
        testSuggestDialog.showDialog(this, getSupportFragmentManager());
    }

    @Override
    protected boolean onBackKeyPressed(BaseFragment currentFragment, String name) {
        if (currentFragment instanceof OccupationNavigateFragment) {
            // Returning true consumes the back press; otherwise the base class handles it as
            // usual.
            if (((OccupationNavigateFragment) currentFragment).tryDismissWindow()) {
                return true;
            }
        }
        return super.onBackKeyPressed(currentFragment, name);
    }
}
