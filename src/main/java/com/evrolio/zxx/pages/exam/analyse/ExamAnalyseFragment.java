/*
 * Shows the analysis of a finished paper as pages in a ViewPager, one page per question.
 * initFragment must run before the view is built, because it supplies the data helper and the
 * paper name. initView hides the loading and error views, hides the finish and timer views,
 * attaches an ExamPagerAdapter of analyse pages, and jumps to the helper's current question.
 * Paging by swipe or with the previous and next buttons keeps the helper's current index and the
 * "n/total" toolbar counter in step. Both back and the answer-card button pop this page.
 */
package com.evrolio.zxx.pages.exam.analyse;

import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.databinding.FragmentExamQuestionBinding;
import com.evrolio.zxx.pages.exam.adapter.ExamPagerAdapter;
import com.evrolio.zxx.pages.exam.question_data.ExamQuestionCallBack;
import com.evrolio.zxx.pages.exam.question_data.ExamQuestionDataHelper;

import java.util.List;

/**
 * 模拟练习解析页面
 */

public class ExamAnalyseFragment extends BaseFragment implements ExamQuestionCallBack, ViewPager.OnPageChangeListener {

    @Override
    protected void addMarginTopViewList(List<View> list) {
        list.add(viewBinder.toolbarInclude.getRoot());
    }

    /**
     * Returns this so the call can be chained when the fragment is created and pushed.
     */
    public ExamAnalyseFragment initFragment(ExamQuestionDataHelper dataHelper, String paperName) {
        this.dataHelper = dataHelper;
        this.paperName = paperName;
        return this;
    }

    @Override
    protected void onDataBinded() {
        super.onDataBinded();
    }

    @Override
    protected void initView(View view) {
        // All the data is already in the helper, so the success pager is shown straight away with
        // no loading state.
        viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
        viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
        viewBinder.pageSuccessView.setVisibility(View.VISIBLE);

        viewBinder.toolbarInclude.baseToolbarTitle.setText(paperName);
        viewBinder.toolbarInclude.baseToolbarExtraText.setVisibility(View.VISIBLE);
        viewBinder.toolbarInclude.baseToolbarExtraText.setTextColor(getResources().getColor(R.color.colorPrimary));

        viewBinder.finishExamView.setVisibility(View.GONE);
        viewBinder.timePartView.setVisibility(View.GONE);


        // The adapter is attached before toTargetQuestion, so setCurrentItem has pages to move to.
        initPageView();
        toTargetQuestion();
    }

    private ExamQuestionDataHelper dataHelper;
    private ExamPagerAdapter pageViewAdapter;
    /**
     * Package-private because ExamAnalyseFragment_DataBinder assigns it in bindViews and clears it
     * in unBind.
     */
    FragmentExamQuestionBinding viewBinder;

    private String paperName = "";

    private void initPageView() {
        // Made only once and then reused, until disposeData sets it back to null.
        if (pageViewAdapter == null) {
            // Only the visible page is resumed. Passing this fragment as the callback gives each
            // page and getCount the same data helper.
            pageViewAdapter = new ExamPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, ExamPagerAdapter.AnalyseSubFragment, this);
        }
        viewBinder.pageSuccessView.setAdapter(pageViewAdapter);
    }

    @Override
    public ExamQuestionDataHelper getDataHelper() {
        return dataHelper;
    }

    @Override
    protected void initEvent() {
        viewBinder.pageSuccessView.addOnPageChangeListener(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // The index is stored first and then read back from the helper. For example, selecting
        // position 4 in a list of 10 shows "5/10".
        dataHelper.updateCurrentIndex(position);

        viewBinder.toolbarInclude.baseToolbarExtraText.setText((dataHelper.getCurrentIndex() + 1) + "/" + dataHelper.getQuestionList().size());

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void toTargetQuestion() {

        // The counter is also set on the next line because ViewPager fires onPageSelected only
        // when the item actually changes. Without it, landing on the page that is already showing
        // would leave the counter unset.
        viewBinder.pageSuccessView.setCurrentItem(dataHelper.getCurrentIndex());

        viewBinder.toolbarInclude.baseToolbarExtraText.setText((dataHelper.getCurrentIndex() + 1) + "/" + dataHelper.getQuestionList().size());

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_exam_question;
    }

    @Override
    protected void initData() {

    }

    void onPageBackClick(View v) {
        pop();
    }

    void onToLastClick(View v) {
        // A null result means the helper moved to another question. Any other string means it did
        // not move, and that string is shown as a toast.
        String message = dataHelper.goLast();
        if (message == null) {
            toTargetQuestion();
        } else {
            showToast(message);
        }

    }

    /**
     * The answer card is the page below this one, so the card button only pops, just like back.
     */
    void onExamCardClick(View v) {
        pop();
    }

    void onToNextClick(View v) {
        String message = dataHelper.goNext();
        if (message == null) {
            toTargetQuestion();
        } else {
            showToast(message);
        }
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        dataHelper = null;
        pageViewAdapter = null;
    }
}
