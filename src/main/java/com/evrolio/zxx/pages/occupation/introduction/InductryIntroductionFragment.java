/*
 * Shows a title and a body text for one industry, with a back control that pops the page.
 * initFragment stores both strings before the fragment is pushed, and initView copies them into
 * the bound views. initView reads viewBinder, so InductryIntroductionFragment_DataBinder must have
 * assigned it first.
 */
package com.evrolio.zxx.pages.occupation.introduction;

import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.databinding.FragmentIndustryIntroductionBinding;

import java.util.List;

public class InductryIntroductionFragment extends BaseFragment {
    FragmentIndustryIntroductionBinding viewBinder;

    /**
     * The empty defaults mean a page shown without initFragment displays blank text instead of
     * failing.
     */
    private String title = "";
    private String content = "";

    void onBackClick(View view) {
        pop();
    }

    @Override
    protected void addMarginTopViewList(List<View> list) {
        list.add(viewBinder.pageBackView);
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_industry_introduction;
    }

    /**
     * Returns this so it can be chained into a push call, as OccupationListFragment does. The
     * values take effect only if it is called before initView reads them.
     */
    public InductryIntroductionFragment initFragment(String title, String content) {
        this.title = title;
        this.content = content;
        return this;
    }

    @Override
    protected void initView(View inflateView) {
        viewBinder.titleView.setText(title);
        viewBinder.contentView.setText(content);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
