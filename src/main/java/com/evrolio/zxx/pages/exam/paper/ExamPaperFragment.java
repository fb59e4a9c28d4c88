/*
 * Shows the header of one exam paper and lets the user start the exam or open its results. The
 * paper id travels in the arguments bundle set by initFragment and is handed to
 * ExamPaperDataHelper in onDataBinded. initData then fetches the paper under event code 1201.
 * onTaskSuccess and onTaskFail switch between the loading, error and content views, and
 * refreshViews fills the content from the helper's model. Scrolling fades the header through
 * onParentScroll, and an ExamFinishMessage marks the page for a refresh that requests the paper
 * again.
 */
package com.evrolio.zxx.pages.exam.paper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.databinding.FragmentExamPeperBinding;
import com.evrolio.zxx.modle.exam.ExamPaperModle;
import com.evrolio.zxx.modle.message.ExamFinishMessage;
import com.evrolio.zxx.pages.exam.answer.ExamAnswerFragment;
import com.evrolio.zxx.pages.exam.result.ExamResultFragment;
import com.evrolio.zxx.utils.ritch_text.RitchTextParseUtil;
import com.evrolio.zxx.widget.scroll_view.ScrollCallBack;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamPaperFragment extends BaseDataFragment implements ScrollCallBack {

    //region Binder

    FragmentExamPeperBinding viewBinder;
    @Override
    protected int initLayout() {
        return R.layout.fragment_exam_peper;
    }

    @Override
    protected void addMarginTopViewList(List<View> topViews) { //绑定状态栏视图
        topViews.add(viewBinder.backInclude.getRoot());
        topViews.add(viewBinder.titleDarkView);
        topViews.add(viewBinder.extraInclude.getRoot());
    }
    //endregion

    //region Helper
    ExamPaperDataHelper dataHelper;
    //endregion

    //region getter and setter

    public ExamPaperFragment initFragment(int paperId){
        Bundle args = new Bundle();
        // The key must match the one read in onDataBinded; if it is absent the value reads back as
        // -1, which the helper rejects as bad data.
        args.putInt("PaperId",paperId);
        //设置参数
        this.setArguments(args);
        return this;
    }

    @Override
    protected void onDataBinded() {
        super.onDataBinded();
        Bundle args = getArguments();
        int paperId = args.getInt("PaperId",-1);
        dataHelper.bindData(paperId);
    }

    //endregion

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    //region ContentView

    @Override
    protected int initStatusbarMode() {
        return 0;
    }

    @Override
    protected void initView(View view) {

        viewBinder.extraInclude.pageExtraLight.setImageDrawable(getActivity().getDrawable(R.drawable.download_white));
        viewBinder.extraInclude.pageExtraDark.setImageDrawable(getActivity().getDrawable(R.drawable.download_black));

        // Both download icons are assigned above but stay hidden after initView.
        viewBinder.extraInclude.pageExtraLight.setVisibility(View.GONE);
        viewBinder.extraInclude.pageExtraDark.setVisibility(View.GONE);

        this.initScrollTitle(view);
    }

    private void initScrollTitle(View view) {

        // This fragment is registered as the scroll callback, and the dark back and download icons
        // are handed over as the title view's mode children.
        viewBinder.scrollTitleView.initTitleScrollCallBack(this,this);

        viewBinder.scrollTitleView.initModeChildViews(viewBinder.backInclude.pageTopbackDark,viewBinder.extraInclude.pageExtraDark);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onParentScroll(ViewGroup parentView, int scrollX, int scrollY, float yPercent) {

        //透明度计算

        viewBinder.foregroundImgView.setAlpha(1f-yPercent);
        // The title fades twice as fast as the image, and the dark title starts at 40 percent; for
        // yPercent 0.5, the image alpha is 0.5, the title alpha is 0, and the dark title alpha is
        // 2*(0.5-0.4)=0.2. For yPercent 0.2, the dark title value is negative and is clamped to 0.
        viewBinder.paperTitleView.setAlpha(1f-2*yPercent);
        float titleAlpha = 2*(yPercent-0.4f);
        viewBinder.titleDarkView.setAlpha(titleAlpha>0?titleAlpha:0);

        // The bezier view gets the inverse percent, so at the top of the scroll it receives 1.
        viewBinder.bezierView.updateYPercent(1f-yPercent);

    }

    //endregion

    //region Logic

    @Override
    protected void initData() {
        // Resets to the loading state before every fetch; the error view's retry click also comes
        // through here.
        viewBinder.loadingInclude.getRoot().setVisibility(View.VISIBLE);
        viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
        viewBinder.pageSuccessView.setVisibility(View.GONE);
        viewBinder.startExamView.setVisibility(View.GONE);
        // 1201 must match the code ExamPaperDataHelper parses; the first load passes needCache
        // false, while refreshPage passes true.
        this.dataHelper.getTargetPaperThrougnNet(this.getBaseActivity(), 1201,false);
    }

    @Override
    public void onTaskSuccess(int eventCode) {
        // The response can arrive after the page is gone, so views are only touched while
        // pageExist holds.
        if (pageExist){
            viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
            viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
            viewBinder.pageSuccessView.setVisibility(View.VISIBLE);
            this.refreshViews();
        }
    }

    @Override
    public void onTaskFail(int eventCode, String msg) {
        // The toast is shown even when the page no longer exists; only the view switching is
        // guarded.
        this.showToast(msg);
        if (pageExist){
            viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
            viewBinder.errorInclude.getRoot().setVisibility(View.VISIBLE);
            viewBinder.pageSuccessView.setVisibility(View.GONE);
        }
    }

    //endregion

    //region UI

    private void refreshViews() {
        // Runs only from onTaskSuccess, after the helper has stored a parsed model.
        ExamPaperModle testModle = this.dataHelper.getPaperModle();

        viewBinder.titleDarkView.setText(testModle.getPaperName());
        viewBinder.paperTitleView.setText(testModle.getPaperName());
        viewBinder.totalScoreView.setText(testModle.getTotalScore()+" 分");
        viewBinder.peperTypeView.setText(testModle.getPaperTypeName());
        viewBinder.timeLimitView.setText(testModle.getTimeLimit()+" 分钟");
        viewBinder.haveAnswerView.setText(testModle.isHaveAnswer()?"有":"无");
        viewBinder.repeatTimeView.setText(testModle.getRepeatTime()+" 次");
        RitchTextParseUtil.parseTarget(this.getBaseActivity(),testModle.getIntroduction(),viewBinder.introductionView);

        // A repeat count of 0 shows the start button. Any other count, for example 2, hides it and
        // shows the repeat section instead.
        if (testModle.getRepeatTime()==0){
            viewBinder.startExamView.setVisibility(View.VISIBLE);
            viewBinder.repeatPartView.setVisibility(View.GONE);
        }else {
            viewBinder.startExamView.setVisibility(View.GONE);
            viewBinder.repeatPartView.setVisibility(View.VISIBLE);
        }

    }

    //endregion


    //region UI Callback
    void onPageBackClick(View view){
        this.pop();
    }
    void onDownloadClick(View view){

    }
    void onErrorViewClick(View view){
        this.initData();
    }
    void onStartExamClick(View view){

        int paperId = this.dataHelper.getPaperId();
        String paperName = this.dataHelper.getPaperModle().getPaperName();

        // Pushes the answer page with the paper id, name, 0 and the paper's time limit, hiding
        // this page under it.
        this.pushAndHide(new ExamAnswerFragment().initFragment(paperId,paperName,0, this.dataHelper.getPaperModle().getTimeLimit()));
    }
    void onGoResultClick(View view){

        int paperId = this.dataHelper.getPaperId();
        String paperName = this.dataHelper.getPaperModle().getPaperName();

        this.pushAndHide(new ExamResultFragment().initFragment(paperId,paperName));
    }

    //endregion

    //region EventBus


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamMessageReceived(ExamFinishMessage message){
        // Only marks the page as needing a refresh instead of reloading at once; refreshPage
        // performs the reload.
        setPageNeedToRefresh();
    }

    @Override
    protected void refreshPage() {
        this.dataHelper.getTargetPaperThrougnNet(this.getBaseActivity(), 1201,true);
    }

    //endregion

    @Override
    protected void disposeData() {
        super.disposeData();
        // The content view is disposed after the base class has done its own disposal.
        viewBinder.pageSuccessView.disposeData();
    }
}
