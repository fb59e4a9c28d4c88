/*
 * Shows a certificate's details by hosting a single CertificateDetailFragment. initDetailIntent
 * stores the certificate id and an extra-content flag in the Intent, and initFragments reads them
 * back during onCreate and pushes the fragment into the frame view given by
 * initFragmentTargetView.
 */
package com.evrolio.zxx.pages.certificate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.BaseActivity;
import com.evrolio.zxx.pages.certificate.detail.CertificateDetailFragment;

public class CertificateDetailActivity extends BaseActivity {

    /**
     * The extra keys "CertificateId" and "ShowExtra" must match the keys read in initFragments.
     */
    public static Intent initDetailIntent(Activity activity,int certificateId, boolean isShowExtra) {
        Intent intent = new Intent(activity, CertificateDetailActivity.class);
        intent.putExtra("CertificateId", certificateId);
        intent.putExtra("ShowExtra", isShowExtra);
        return intent;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_certificate_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments();
    }

    private void initFragments() {
        // With no extras, the fragment gets id -1 and the flag false.
        int certificateId = getIntent().getIntExtra("CertificateId", -1);
        boolean isShowExtra = getIntent().getBooleanExtra("ShowExtra", false);

        CertificateDetailFragment recommendDetailFragment = new CertificateDetailFragment();
        // The fragment goes into the frame returned by initFragmentTargetView; this runs only
        // after super.onCreate has returned.
        push(recommendDetailFragment.initFragment(certificateId,isShowExtra));
    }

    @Override
    protected int initFragmentTargetView() {
        return R.id.certificate_activity_frame_view;
    }

    @Override
    public boolean useSystemStatusBar() {
        // Returning false turns off the system status bar option, and the two overrides below turn
        // off the data binder and the event bus.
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

    /**
     * Left empty; all set-up happens in initFragments.
     */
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
