/*
 * Hosts the test flow as a stack of fragments and shares progress with them through TestCallBack.
 * The launching Intent picks the first fragment: if the result id for the given paper type is -1,
 * the test list is pushed; otherwise that test's result page is pushed. Two pairs of flags track,
 * per test kind, whether a result exists and whether it was taken in this session, and the
 * fragments set and read them. A back press on an unfinished question page shows a leave dialog
 * instead of leaving.
 */
package com.evrolio.zxx.pages.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evrolio.zxx.R;
import com.evrolio.zxx.application.AppValues;
import com.evrolio.zxx.base.activity.BaseActivity;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.pages.test.papers.TestPaperFragment;
import com.evrolio.zxx.pages.test.questions.TestQuestionFragment;
import com.evrolio.zxx.pages.test.result.TestResultFragment;

/**
 * 测评页面容器
 * <p>
 * 直接打开时展示测评列表;带测评类型与结果打开时展示该测评的结果
 */
public class TestActivity extends BaseActivity implements TestCallBack {

    /**
     * Seeded from the Intent result ids in onCreate and raised by setTestFinish; kept in memory
     * for this activity only.
     */
    private boolean areaTestFinished = false;
    private boolean typeTestFinished = false;
    /**
     * False on each launch until setTested is called, so isFirstTest answers per activity
     * instance.
     */
    private boolean areaTested = false;
    private boolean typeTested = false;

    /**
     * @param paperTypeId  测评类型 1:职业域 2:霍兰德
     * @param areaResultId 职业域测评结果id,没有为-1
     * @param typeResultId 霍兰德测评结果id,没有为-1
     */
    public static Intent initTestIntent(Activity activity, int paperTypeId, int areaResultId, int typeResultId) {
        Intent intent = new Intent(activity, TestActivity.class);
        intent.putExtra("PaperTypeId", paperTypeId);
        intent.putExtra("AreaResultId", areaResultId);
        intent.putExtra("TypeResultId", typeResultId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any id other than -1 counts as finished: AreaResultId 12 gives true, while a missing
        // extra gives false.
        areaTestFinished = getIntent().getIntExtra("AreaResultId", -1) != -1;
        typeTestFinished = getIntent().getIntExtra("TypeResultId", -1) != -1;
        initFragments();
    }

    private void initFragments() {
        // Example: PaperTypeId AreaTest with AreaResultId 5 opens TestResultFragment for 5, while
        // AreaResultId -1 opens TestPaperFragment.
        int resultId = getResultId();
        if (resultId == -1) {
            push(new TestPaperFragment().initFragment(this));
        } else {
            push(new TestResultFragment().initFragment(getPaperTypeId(), resultId, this));
        }
    }

    private int getPaperTypeId() {
        return getIntent().getIntExtra("PaperTypeId", -1);
    }

    @Override
    public int getResultId() {
        // A missing or unknown paper type returns -1, which sends initFragments to the test list.
        switch (getPaperTypeId()) {
            case AppValues.AreaTest:
                return getIntent().getIntExtra("AreaResultId", -1);
            case AppValues.TypeTest:
                return getIntent().getIntExtra("TypeResultId", -1);
            default:
                return -1;
        }
    }

    @Override
    public boolean isAreaTestFinished() {
        return areaTestFinished;
    }

    @Override
    public boolean isTypeTestFinished() {
        return typeTestFinished;
    }

    @Override
    public void setTestFinish(int paperTypeId) {
        if (AppValues.AreaTest == paperTypeId) {
            areaTestFinished = true;
        } else if (AppValues.TypeTest == paperTypeId) {
            typeTestFinished = true;
        }
    }

    @Override
    public boolean isFirstTest(int paperTypeId) {
        if (AppValues.AreaTest == paperTypeId) {
            return !areaTested;
        } else if (AppValues.TypeTest == paperTypeId) {
            return !typeTested;
        }
        // Types other than the two known ones always count as a first test.
        return true;
    }

    @Override
    public void setTested(int paperTypeId) {
        if (AppValues.AreaTest == paperTypeId) {
            areaTested = true;
        } else if (AppValues.TypeTest == paperTypeId) {
            typeTested = true;
        }
    }

    @Override
    protected boolean onBackKeyPressed(BaseFragment currentFragment, String name) {
        //答题未完成时确认是否离开
        if (currentFragment instanceof TestQuestionFragment) {
            TestQuestionFragment questionFragment = (TestQuestionFragment) currentFragment;
            // Returning true consumes the back press so the question page stays; a finished page
            // falls through to the default handling.
            if (!questionFragment.checkFinishState()) {
                questionFragment.showLeaveDialog();
                return true;
            }
        }
        return super.onBackKeyPressed(currentFragment, name);
    }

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
        return R.layout.activity_test;
    }

    @Override
    protected int initFragmentTargetView() {
        return R.id.test_activity_frame_view;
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
}
