/*
 * Shows one test's name as the toolbar title and its introduction rendered by RitchTextParseUtil
 * into the introduction view. Both texts come from the arguments set in initFragment, and the
 * generated binder fills viewBinder and sends back-button taps to onBackClick.
 */
package com.evrolio.zxx.pages.test.introduction;

import android.os.Bundle;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.databinding.FragmentTestIntroductionBinding;
import com.evrolio.zxx.utils.ritch_text.RitchTextParseUtil;

import java.util.List;

/**
 * 测评介绍页面
 */
public class TestIntroductionFragment extends BaseFragment {

    FragmentTestIntroductionBinding viewBinder;

    /**
     * Must be called before the fragment is shown; initView reads both keys and falls back to
     * empty strings.
     */
    public TestIntroductionFragment initFragment(String paperName, String introduction) {
        Bundle args = new Bundle();
        args.putString("PaperName", paperName);
        args.putString("Introduction", introduction);
        setArguments(args);
        return this;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_test_introduction;
    }

    @Override
    protected void addMarginTopViewList(List<View> marginTopViews) {
        marginTopViews.add(viewBinder.toolbarInclude.getRoot());
    }

    @Override
    protected void initView(View rootView) {
        viewBinder.toolbarInclude.baseToolbarTitle.setText(getArguments().getString("PaperName", ""));
        RitchTextParseUtil.parseTarget(getBaseActivity(), getArguments().getString("Introduction", ""),
                viewBinder.introductionView);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    /**
     * Package-private so TestIntroductionFragment_DataBinder, in the same package, can call it.
     */
    void onBackClick(View view) {
        pop();
    }
}
