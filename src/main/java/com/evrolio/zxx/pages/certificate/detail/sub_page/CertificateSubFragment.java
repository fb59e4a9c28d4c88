/*
 * Abstract base for the certificate detail sub-pages, which all share one layout whose
 * scrollTarget view is handed out as the motion target. viewBinder is filled from outside by a
 * data binder, and dataHelper by initFragment. Both must be set before initView runs. initView
 * calls the subclass hooks in a fixed order: initSubView, then initRecyclerView, then
 * refreshSubPageViews.
 */
package com.evrolio.zxx.pages.certificate.detail.sub_page;

import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.databinding.SubFragmentCertificateDetailBinding;
import com.evrolio.zxx.pages.certificate.detail.CertificateDetailDataHelper;
import com.evrolio.zxx.widget.scroll_view.MotionTargetProvider;
import com.evrolio.zxx.widget.scroll_view.ScrollContentView;

public abstract class CertificateSubFragment extends BaseFragment implements MotionTargetProvider {
    /**
     * Public so the generated data binder can assign the binding and later clear it.
     */
    public SubFragmentCertificateDetailBinding viewBinder;
    public CertificateDetailDataHelper dataHelper;

    @Override
    public View getMotionTarget() {
        return viewBinder.scrollTarget;
    }

    @Override
    public ScrollContentView getContentMotionTarget() {
        // These pages expose no content scroll view, only the plain target view.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.sub_fragment_certificate_detail;
    }

    public CertificateSubFragment initFragment(CertificateDetailDataHelper dataHelper){
        this.dataHelper=dataHelper;
        return this;
    }

    @Override
    protected void initView(View viewRoot) {
        initSubView(viewRoot);

        // Must run before refreshSubPageViews, since subclasses refresh the adapter that this step
        // creates.
        initRecyclerView();

        refreshSubPageViews();
    }

    protected abstract void initSubView(View viewRoot);

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    protected abstract void initRecyclerView();

    public abstract void refreshSubPageViews();

    @Override
    protected void disposeData() {
        super.disposeData();
        // Drops the helper after the base cleanup runs.
        dataHelper=null;
    }

    @Override
    protected boolean couldTriggerModeChange() {
        return false;
    }
}
