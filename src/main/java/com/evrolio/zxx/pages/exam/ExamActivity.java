/*
 * Hosts the exam pages in one activity, swapping fragments inside the frame view returned by
 * initFragmentTargetView. A caller builds the launch intent with initExamIntent, which stores the
 * paper number under the "PaperId" extra. onCreate reads that extra back and pushes an
 * ExamPaperFragment as the first page. The back key is intercepted while an unfinished
 * ExamAnswerFragment is showing; every other case goes to the base class.
 */
package com.evrolio.zxx.pages.exam;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.BaseActivity;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.pages.exam.answer.ExamAnswerFragment;
import com.evrolio.zxx.pages.exam.paper.ExamPaperFragment;

/**
 * 考试页面
 */

public class ExamActivity extends BaseActivity {
    @Override
    protected int initFragmentTargetView() {
        return R.id.exam_activity_frame_view;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_exam;
    }

    @Override
    public boolean useSystemStatusBar() {
        return false;
    }

    /**
     * @param paperId 试卷编号
     */
    public static Intent initExamIntent(AppCompatActivity context, int paperId) {
        // The "PaperId" key must match the key read in initFragments.
        Intent intent = new Intent(context, ExamActivity.class);
        intent.putExtra("PaperId", paperId);
        return intent;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // super.onCreate runs first, so the base setup is complete before the first page is
        // pushed.
        initFragments();
    }

    private void initFragments() {
        // With no extra, -1 is passed to the paper fragment unchanged.
        int paperId = getIntent().getIntExtra("PaperId", -1);
        ExamPaperFragment uploadFragment = new ExamPaperFragment();
        push(uploadFragment.initFragment(paperId));
    }

    @Override
    protected boolean onBackKeyPressed(BaseFragment pageFragment, String tag) {

        // While the exam is unfinished, back shows the leave dialog and returns true so the page
        // stays open.
        if (pageFragment instanceof ExamAnswerFragment) {   //当页面处于答题页面时
            ExamAnswerFragment answerFragment = ((ExamAnswerFragment) pageFragment);
            if (!answerFragment.checkFinishState()) {    //未结束考试时拦截返回键，并弹出提示框
                answerFragment.showLeaveDialog();
                return true;
            }
        }

        // Finished answer pages and all other pages fall through to the base handling.
        return super.onBackKeyPressed(pageFragment, tag);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected boolean enableDataBinder() {
        return false;
    }
}
