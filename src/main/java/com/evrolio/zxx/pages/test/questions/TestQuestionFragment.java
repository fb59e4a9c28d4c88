/*
 * Runs one test session in a ViewPager of question pages backed by a TestQuestionDataHelper.
 * Loading is a chain: initData requests the questions (1102), that success triggers the local
 * answer query (-1006), and only then is the pager shown, a resume prompt offered and the counter
 * started. Each accepted answer is written to the current question and to the database before
 * advancing. Past the last question the answers are submitted (1103); success clears stored
 * answers, informs the TestCallBack, posts an event and replaces this page with the result page.
 * startTime is shared by the answer handler, page selection and refreshPageView as the basis of a
 * 500 ms speed check.
 */
package com.evrolio.zxx.pages.test.questions;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.dialog.BaseDialog;
import com.evrolio.zxx.base.dialog.callback.DialogClickCallback;
import com.evrolio.zxx.base.dialog.warn_dialog.WarnDialog;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.databinding.FragmentTestQuestionBinding;
import com.evrolio.zxx.modle.message.TestFinishMessage;
import com.evrolio.zxx.pages.test.TestCallBack;
import com.evrolio.zxx.pages.test.questions.adapter.TestPagerAdapter;
import com.evrolio.zxx.pages.test.result.TestResultFragment;
import com.evrolio.zxx.time_counter.TimeCounter;
import com.evrolio.zxx.time_counter.TimeCounterCallBack;

import java.util.List;

public class TestQuestionFragment extends BaseDataFragment implements TimeCounterCallBack, ViewPager.OnPageChangeListener, TestQuestionCallBack {
    //region 内部变量
    FragmentTestQuestionBinding viewBinder;
    TestQuestionDataHelper dataHelper;
    TestCallBack callBack;

    private TestPagerAdapter pageViewAdapter;
    /**
     * -1 means no page has been shown yet; refreshPageView sets it the first time.
     */
    private long startTime = -1;
    //endregion

    //region 生命周期
    @Override
    protected void disposeData() {
        super.disposeData();

        // Stops the shared counter so it no longer calls onCount for this page.
        TimeCounter.Mamager.finishCounter();
        pageViewAdapter = null;
        callBack = null;
    }
    @Override
    protected boolean enableEventBus() {
        return false;
    }
    @Override
    protected void addMarginTopViewList(List<View> marginTopViews) {
        marginTopViews.add(viewBinder.toolbarInclude.getRoot());
    }
    //endregion

    //region 初始化相关
    public TestQuestionFragment initFragment(int paperId, int paperTypeId, TestCallBack callBack){
        this.callBack = callBack;

        Bundle args = new Bundle();
        args.putInt("PaperId",paperId);
        args.putInt("PaperTypeId",paperTypeId);

        setArguments(args);
        return  this;
    }

    @Override
    protected void onDataBinded() {
        super.onDataBinded();

        // Missing arguments fall back to -1, which the helper's request methods reject with a data
        // error.
        int paperId = getArguments().getInt("PaperId",-1);
        int paperType = getArguments().getInt("PaperTypeId",-1);

        dataHelper.bindData(paperId,paperType);
    }
    @Override
    protected int initLayout() {
        return R.layout.fragment_test_question;
    }
    @Override
    protected void initView(View rootView) {
        viewBinder.toolbarInclude.baseToolbarExtraText.setVisibility(View.VISIBLE);

        //region 设置标题
        switch (dataHelper.getPaperTypeId()){
            case 1:viewBinder.toolbarInclude.baseToolbarTitle.setText("职业域测试");break;
            case 2:viewBinder.toolbarInclude.baseToolbarTitle.setText("霍兰德测试");break;
        }
        //endregion

        viewBinder.toolbarInclude.baseToolbarExtraText.setTextColor(getResources().getColor(R.color.colorPrimary));
        viewBinder.toolbarInclude.baseToolbarExtraText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.text_middle));

        initPageView();
    }
    @Override
    protected void initData() {
        // Also serves as the retry from the error view, so it resets the three panels to the
        // loading state first.
        viewBinder.loadingInclude.getRoot().setVisibility(View.VISIBLE);
        viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
        viewBinder.pageSuccessView.setVisibility(View.GONE);

        //region 请求数据
        dataHelper.getPaperQuestionThroughNet(getBaseActivity(),1102,false);
        //endregion
    }
    @Override
    protected void initEvent() {
        viewBinder.pageSuccessView.addOnPageChangeListener(this);
    }
    private void initPageView(){
        // The adapter is created once and reattached if the view is rebuilt; it receives this
        // fragment as its TestQuestionCallBack.
        if(pageViewAdapter == null){
            //1: 只有当前页进入resume状态
            pageViewAdapter = new TestPagerAdapter(getChildFragmentManager(),1,this);
        }
        viewBinder.pageSuccessView.setAdapter(pageViewAdapter);
    }

    public TestQuestionDataHelper getDataHelper() {
        return dataHelper;
    }
    //endregion

    //region 答题状态
    public boolean checkFinishState(){
        return dataHelper.checkFinishState();
    }
    //endregion

    //region 网络请求相关接口
    @Override
    public void onTaskSuccess(int mode) {
        // Replies can arrive after the page is gone, in which case the views are not touched.
        if(!pageExist){
            return;
        }

        switch (mode){
            case 1102: {
                //查询本地答题记录
                dataHelper.queryFinishedQuestionsFromDatabase(getBaseActivity(),false);
            }break;
            case -1006:{
                viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
                viewBinder.pageSuccessView.setVisibility(View.VISIBLE);

                // The dialog only offers a choice; the questions stay at index 0 until
                // jumpToLastTimeIndex runs from it.
                if(dataHelper.checkIsHaveStarted()){
                    //询问是否要继续测试
                    showContinueDialog();
                }
                refreshCurrentQuestionView();
                refreshPageView(false);

                // The counter starts only once questions are shown, and onCount updates the timer
                // text.
                TimeCounter.Mamager.startCounter(-1,this);
            }break;
            // Stored answers are wiped before leaving, so the next visit does not offer to resume.
            case 1103:{
                //删除本地数据
                dataHelper.clearTargetTypeDataFromDataBase();

                //修改主页视图
                callBack.setTestFinish(dataHelper.getPaperTypeId());
                postEvent(new TestFinishMessage(dataHelper.getPaperTypeId(),dataHelper.getPaperId(),dataHelper.getResultId()));

                //返回结果页
                popAndPust(new TestResultFragment().initFragment(dataHelper.getPaperId(),dataHelper.getPaperTypeId(),dataHelper.getResultId(),callBack));
            }break;
        }
    }
    @Override
    public void onTaskFail(int mode, String message) {
        if(!pageExist){
            return;
        }

        // Every failure shows its message. Fetch and query failures swap to the error view, whose
        // click calls initData to restart the chain, while a submit failure offers a retry dialog.
        showToast(message);
        switch (mode){
            case 1102:
            case -1006:{
                viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                viewBinder.errorInclude.getRoot().setVisibility(View.VISIBLE);
                viewBinder.pageSuccessView.setVisibility(View.GONE);
            }break;
            case 1103:showCreateResultFailDialog();break;
        }
    }
    //endregion

    //region 答题页面状态刷新

    private void refreshCurrentQuestionView(){
        // The index is shown 1-based; for example, index 0 of 20 questions shows 1/20.
        int currentIndex = dataHelper.getCurrentIndex()+1;
        int totalCount = dataHelper.getQuestionList().size();

        String indexStr = currentIndex+"/"+totalCount;
        viewBinder.toolbarInclude.baseToolbarExtraText.setText(indexStr);
    }

    private void refreshPageView(boolean changeAll){
        // The first call starts the speed-check clock, so the first answer is timed from when the
        // pager is filled.
        if(startTime == -1){
            startTime = System.currentTimeMillis();
        }

        //刷新所有Fragment
        pageViewAdapter.notifyDataSetChanged();

        //刷新其中的单独Fragment
        if(changeAll){
            // Called with true after a resume, so pages already created are refreshed to show the
            // merged answers.
            pageViewAdapter.refreshExistingFragments();
        }

        int currentIndex = dataHelper.getCurrentIndex();
        // Moving the pager fires onPageSelected when the page changes, which also resets startTime
        // and the index text.
        viewBinder.pageSuccessView.setCurrentItem(currentIndex,true);
    }

    //endregion

    //region 答题页面按钮响应接口
    public void onQuestionAnswered(int selectedIndex){
        // An answer given less than 500 ms after the last reset is rejected with a warning and not
        // recorded. startTime is not moved, so the next tap is still measured from the same point.
        if(System.currentTimeMillis() - startTime < 500){
            //针对答题速度快的反作弊
            showWarnDialog();
        }else{
            startTime = System.currentTimeMillis();

            dataHelper.getCurrentQuestion().updateSelectedIndex(selectedIndex);
            // Saving each answer at once is what lets an unfinished test be resumed on a later
            // visit.
            dataHelper.saveDataToDataBase();

            // A non-null warning means the last question was just answered, so the whole set is
            // submitted with mode 1103 instead of advancing.
            String warning = dataHelper.goNext();
            if(warning == null){
                refreshPageView(false);
            }else{
                showToast(warning);
                dataHelper.updateAnswersThroughNet(getBaseActivity(),1103,true);
            }
        }
    }
    @Override
    public void onPageSelected(int index) {
        // Swiping resets the speed check, and the helper's index follows the pager.
        startTime = System.currentTimeMillis();

        dataHelper.changeIndex(index);
        refreshCurrentQuestionView();

        int currentIndex = dataHelper.getCurrentIndex()+1;
        int totalCount = dataHelper.getQuestionList().size();

        String indexStr = currentIndex+"/"+totalCount;
        viewBinder.toolbarInclude.baseToolbarExtraText.setText(indexStr);
    }
    //endregion

    //region 点击相关
    void onPageBackClick(View view){
        //没有完成就提示确认离开
        if(!checkFinishState()){
            showLeaveDialog();
        }else{
            pop();
        }
    }
    void onErrorViewClick(View view){
        initData();
    }
    void onToLastClick(View view){
        // The pager only moves when goLast succeeded; at the first question the toast explains why
        // nothing happens.
        String warning = dataHelper.goLast();
        if(warning == null){
            refreshCurrentQuestionView();
            viewBinder.pageSuccessView.setCurrentItem(dataHelper.getCurrentIndex(),true);
        }else{
            showToast(warning);
        }
    }
    //endregion

    //region 弹窗相关

    public void showLeaveDialog(){
        // With no questions loaded there is nothing to lose, so the page closes without asking.
        if(dataHelper.getQuestionList().size() == 0){
            pop();
        }else{
            new WarnDialog().initDialog("还没有做完,确认离开吗?",
                    new DialogClickCallback() {
                        @Override
                        public void onViewClick(BaseDialog dialog) {
                            dialog.dismissDialog();
                        }
                    }, new DialogClickCallback() {
                        @Override
                        public void onViewClick(BaseDialog dialog) {
                            // Of the two callbacks, only this one closes the page.
                            pop();
                            dialog.dismissDialog();
                        }
                    }).showDialog(getActivity(),getFragmentManager());
        }
    }

    private void showContinueDialog(){
        new WarnDialog().initDialog("继续上一次测试", new DialogClickCallback() {
            @Override
            public void onViewClick(BaseDialog dialog) {
                // This choice discards saved answers and keeps the fresh list at index 0. The
                // other choice merges the saved answers, moves to the resume index and refreshes
                // every existing page.
                dataHelper.startNewTest();
                dialog.dismissDialog();
            }
        }, new DialogClickCallback() {
            @Override
            public void onViewClick(BaseDialog dialog) {
                dataHelper.jumpToLastTimeIndex();
                refreshCurrentQuestionView();
                refreshPageView(true);
                dialog.dismissDialog();
            }
        }).showDialog(getActivity(),getFragmentManager());
    }

    private void showWarnDialog(){
        new WarnDialog().initDialog("你的答题速度简直要飞天\n请认真继续答题", "我知道了", new DialogClickCallback() {
            @Override
            public void onViewClick(BaseDialog dialog) {
                dialog.dismissDialog();
            }
        }).showDialog(getActivity(),getFragmentManager());
    }

    private void showCreateResultFailDialog(){
        new WarnDialog().initDialog("测评结果生成失败\n是否重新生成", "重试", new DialogClickCallback() {
            @Override
            public void onViewClick(BaseDialog dialog) {
                // Resubmits the same questionList with mode 1103, so each further failure brings
                // this dialog back.
                dataHelper.updateAnswersThroughNet(getBaseActivity(),1103,true);
                dialog.dismissDialog();
            }
        }).showDialog(getActivity(),getFragmentManager());
    }
    //endregion

    //region 计时相关

    @Override
    public void onCount(long leftTime, int millisTime, int minutesTime, int secondsTime, int hourTime) {
        // The text is built before switching threads and captured by the runnable, hence final.
        final StringBuilder builder = new StringBuilder("");
        builder.append(minutesTime).append(" : ").append(secondsTime);

        if(pageExist){
            // The TextView is only updated on the UI thread, and pageExist is checked again inside
            // because the page may be disposed before the runnable runs.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(pageExist){
                        viewBinder.timeCounterView.setText(builder.toString());
                    }
                }
            });
        }
    }
    @Override
    public void onCountToLimit(long totalCount) {

    }
    //endregion

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
