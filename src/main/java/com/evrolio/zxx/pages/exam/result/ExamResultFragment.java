/*
 * Shows an exam result page, then opens the analysis page at a chosen question. The page shows the
 * total score, answered and total counts in a list header, and the answer card grouped by type.
 * initData requests the card with code 1202, and onTaskSuccess and onTaskFail switch between the
 * loading, error and content views. Tapping a card item or the header's analysis link sets the
 * helper's current index and pushes ExamAnalyseFragment with the same helper; when the helper has
 * no questions yet, it first fetches them with code 1203.
 */
package com.evrolio.zxx.pages.exam.result;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.databinding.FragmentExamResultBinding;
import com.evrolio.zxx.modle.exam.question.ExamQuestionModle;
import com.evrolio.zxx.pages.exam.adapter.ExamRecyclerAdapter;
import com.evrolio.zxx.pages.exam.adapter.MultipleReclcerCallBack;
import com.evrolio.zxx.pages.exam.analyse.ExamAnalyseFragment;
import com.evrolio.zxx.widget.scroll_view.ScrollCallBack;
import com.evrolio.zxx.widget.scroll_view.program.BezierTopCornerChangeView;

import java.util.List;

public class ExamResultFragment extends BaseDataFragment implements ScrollCallBack, View.OnClickListener, MultipleReclcerCallBack {
    ExamResultDataHelper dataHelper;
    FragmentExamResultBinding viewBinder;

    private BezierTopCornerChangeView bezierView;
    private TextView totalNumber;
    private TextView answerNumber;
    private TextView showAnswers;
    private ExamRecyclerAdapter recyclerAdapter;

    /**
     * This starts at creation time, so the header link also ignores taps in the first 750 ms after
     * the fragment is built.
     */
    private long clickTime = System.currentTimeMillis();
    /**
     * The name is kept only in this field and not in the arguments bundle, so only the instance
     * that initFragment was called on passes it to the analysis page.
     */
    private String paperName = "";

    @Override
    protected int initStatusbarMode() {
        return 0;
    }

    @Override
    protected void addMarginTopViewList(List<View> views) {
        views.add(viewBinder.backInclude.getRoot());
        views.add(viewBinder.titleLightView);
        views.add(viewBinder.titleDarkView);
    }

    public ExamResultFragment initFragment(int paperId, String paperName) {
        this.paperName = paperName;

        Bundle bundle = new Bundle();
        bundle.putInt("PaperId", paperId);
        super.setArguments(bundle);
        return this;
    }

    @Override
    protected void onDataBinded() {
        super.onDataBinded();
        // A missing argument gives -1, the same value getExamCardDataThroughNet rejects as bad
        // paper data.
        int paperId = getArguments().getInt("PaperId", -1);
        dataHelper.bindData(paperId);
    }

    @Override
    protected void initView(View rootView) {
        initScrollTitle(rootView);
        initRecyclerView();
    }

    private void initScrollTitle(View rootView) {
        viewBinder.scrollTitleView.initTitleScrollCallBack(this, this);
        viewBinder.scrollTitleView.initModeChildViews(viewBinder.backInclude.pageTopbackDark, viewBinder.titleDarkView);
    }

    @Override
    public void onParentScroll(ViewGroup parentView, int scrollX, int scrollY, float percent) {
        // At percent 0.4 the foreground image and bezier get 0.6, and the score part gets 1 - 0.6
        // = 0.4. The score fades 1.5 times as fast and reaches zero at percent 2/3, after which
        // negative values are clamped to 0.
        float topPercent = 1 - percent;
        float scoreAlpha = 1 - 1.5f * percent;
        viewBinder.scorePartView.setAlpha(scoreAlpha > 0 ? scoreAlpha : 0);
        viewBinder.foregroundImgView.setAlpha(topPercent);
        bezierView.updateYPercent(topPercent);
    }

    private void initRecyclerView() {
        // The adapter, header and footer are built once and kept across view re-creation until
        // onDestroy or disposeData clears the adapter. The layout manager and adapter binding are
        // redone on every call. The adapter shares the helper's card type list, so refreshViews
        // only has to notify it.
        if (recyclerAdapter == null) {
            recyclerAdapter = new ExamRecyclerAdapter(this, R.layout.exam_recycler_item, dataHelper.getCardTypeList(), getActivity());

            ConstraintLayout headerLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.exam_result_recycler_header, null);
            recyclerAdapter.setHeaderView(headerLayout);
            answerNumber = headerLayout.findViewById(R.id.exam_result_recycler_header_answernumber);
            totalNumber = headerLayout.findViewById(R.id.exam_result_recycler_header_totalnumber);
            showAnswers = headerLayout.findViewById(R.id.exam_result_recycler_header_toanalyse);
            bezierView = headerLayout.findViewById(R.id.exam_result_recycler_header_bezier);

            RelativeLayout bottomLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.recycler_bottom_empty_view, null);
            View bottomEmptyView = bottomLayout.findViewById(R.id.recycler_bottom_empty_view_view);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomEmptyView.getLayoutParams();
            // Converts 48 dp to pixels for the current screen, for example 144 px at density 3, to
            // leave empty space below the last item.
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
            bottomEmptyView.setLayoutParams(layoutParams);
            recyclerAdapter.addFooterView(bottomLayout);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        viewBinder.resultRecyclerView.setLayoutManager(layoutManager);
        viewBinder.resultRecyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(viewBinder.resultRecyclerView);
    }

    @Override
    public void onSubItemClick(int groupPosition, int position, long questionId) {
        // When questions are not loaded, the id is stored so the 1203 success branch can find that
        // question once the list arrives. Otherwise the question's list index becomes the helper's
        // current index at once.
        if (!dataHelper.haveQuestionData()) {
            dataHelper.updateTargetQuestionId(questionId);
            dataHelper.getPaperQuestionThroughNet(getBaseActivity(), 1203, true);
        } else {
            ExamQuestionModle temp = dataHelper.findQuestionById(questionId);
            if (temp != null) {
                int questionPosition = temp.getIndexInList();
                dataHelper.updateCurrentIndex(questionPosition);
                junmToAnalysePage();
            } else showToast("未找到指定的题目");
        }
    }

    @Override
    protected void initEvent() {
        // showAnswers is assigned in initRecyclerView, and this check skips the wiring if that has
        // not run.
        if (showAnswers != null) {
            showAnswers.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.exam_result_recycler_header_toanalyse) {
            // ignore repeated clicks within 750 ms
            if (System.currentTimeMillis() - clickTime < 750) return;
            clickTime = System.currentTimeMillis();

            // Index 0 selects the first question when the question list is already loaded.
            dataHelper.updateCurrentIndex(0);
            junmToAnalysePage();
        }
    }

    @Override
    protected void initData() {
        // Only the loading view shows while the card request runs, and onErrorViewClick calls this
        // again to retry.
        viewBinder.loadingInclude.getRoot().setVisibility(View.VISIBLE);
        viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
        viewBinder.pageSuccessView.setVisibility(View.GONE);

        dataHelper.getExamCardDataThroughNet(getBaseActivity(), 1202, false);
    }

    @Override
    public void onTaskSuccess(int requestCode) {
        // Results that arrive after the page is gone are dropped, so no view is touched.
        if (!pageExist) return;

        if (requestCode == 1202) {
            viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
            viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
            viewBinder.pageSuccessView.setVisibility(View.VISIBLE);

            refreshViews();
        } else if (requestCode == 1203) {
            // After the question list loads, card answers are synced onto the questions, then the
            // stored target, or the first question when none is set, is opened.
            dataHelper.syncCardItemToExamQuestion();
            ExamQuestionModle temp = dataHelper.findTargetQuestion();

            if (temp != null) {
                int questionPosition = temp.getIndexInList();
                dataHelper.updateCurrentIndex(questionPosition);
                junmToAnalysePage();
            } else showToast("试题数据异常");
        }
    }

    @Override
    public void onTaskFail(int requestCode, String failInfo) {
        if (!pageExist) return;

        showToast(failInfo);

        // Only a failed card load switches to the error view; a failed 1203 question fetch shows
        // just the toast and leaves the result visible.
        if (requestCode == 1202) {
            viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
            viewBinder.errorInclude.getRoot().setVisibility(View.VISIBLE);
            viewBinder.pageSuccessView.setVisibility(View.GONE);
        }
    }

    private void refreshViews() {
        // Numbers become text by adding an empty string. This needs the card to be parsed, which
        // holds on the 1202 success path that calls it.
        viewBinder.totalScoreView.setText(dataHelper.getCardModle().getTotalScore() + "");

        if (answerNumber != null)
            answerNumber.setText(dataHelper.getCardModle().getAnswerNumber() + "");
        if (totalNumber != null)
            totalNumber.setText(dataHelper.getCardModle().getTotalNumber() + "");

        recyclerAdapter.notifyDataSetChanged();
    }

    void onPageBackClick(View view) {
        pop();
    }

    void onErrorViewClick(View view) {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        recyclerAdapter = null;
    }

    private void junmToAnalysePage() {
        // Without question data this fetches it with code 1203, and the push happens later from
        // onTaskSuccess.
        if (dataHelper.haveQuestionData()) {
            pushAndHide(new ExamAnalyseFragment().initFragment(dataHelper, paperName));
        } else {
            dataHelper.getPaperQuestionThroughNet(getBaseActivity(), 1203, true);
        }
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_exam_result;
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        // Clears the adapter reference as onDestroy does, so a later initRecyclerView builds a
        // fresh one.
        viewBinder.pageSuccessView.disposeData();

        recyclerAdapter = null;
    }
}
