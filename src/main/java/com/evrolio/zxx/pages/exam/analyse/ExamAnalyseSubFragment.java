/*
 * Shows the analysis page for one exam question: a numbered type label, the rich-text content and
 * explanation, then the one answer block that fits the question type, with the other blocks
 * hidden. The fragment does not hold the question itself. Each method that needs it looks it up
 * again through callBack's data helper by pageIndex, so initFragment has to supply both before
 * initView runs. viewBinder is assigned by ExamAnalyseSubFragment_DataBinder. For choice
 * questions, taps on the option list change the selected state of the option models held by the
 * data helper and then redraw the list.
 */
package com.evrolio.zxx.pages.exam.analyse;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClicker;
import com.evrolio.zxx.databinding.SubFragmentExamAnalyseBinding;
import com.evrolio.zxx.modle.exam.question.ExamQuestionItemModle;
import com.evrolio.zxx.modle.exam.question.ExamQuestionModle;
import com.evrolio.zxx.pages.exam.question_data.ExamQuestionCallBack;
import com.evrolio.zxx.utils.ritch_text.RitchTextParseUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 考试解析模块的零件Fragment的描述文件
 * */
public class ExamAnalyseSubFragment extends BaseFragment implements RecyclerItemClickCallBack {

    /**
     * Zero-based index of the question; the label adds one to it, and the data binder saves and
     * restores it under the key "pageIndex".
     */
    Integer pageIndex = 0;//当前页面的索引
    /**
     * Source of the data helper that every question lookup goes through; disposeData sets it to
     * null.
     */
    ExamQuestionCallBack callBack;

    /**
     * Created only on the first initRecyclerView call, so it keeps the option list fetched at that
     * time.
     */
    private ExamAnalyseRecyclerAdapter recyclerAdapter;//本Fragment的列表适配器控件

    /**
     * Filled by the data binder from the root view and cleared in its unBind.
     */
    SubFragmentExamAnalyseBinding viewBinder;

    /*
     * 初始化函数
     * @param pageIndex 当前页面的Index
     * @param examQuestionCallBack 数据回调接口
     * */
    public ExamAnalyseSubFragment initFragment(int pageIndex, ExamQuestionCallBack examQuestionCallBack) {
        // Returns this so creation and setup can be chained; initPageViews reads callBack without
        // a null check.
        this.pageIndex = pageIndex;
        this.callBack = examQuestionCallBack;
        return this;
    }

    @Override
    protected int initLayout() {
        return R.layout.sub_fragment_exam_analyse;
    }

    @Override
    protected void initView(View rootView) {

        //将数据集中，初始化
        initPageViews();
    }

    private void initPageViews() {

        //获取当前Fragment的数据源
        ExamQuestionModle simpleQuestionInfo = callBack.getDataHelper().getTargetQuestion(pageIndex);

        // For pageIndex 0 the label reads "1. " followed by the type name.
        viewBinder.typeView.setText((pageIndex + 1) + ". " + simpleQuestionInfo.getQuestionTypeName());

        RitchTextParseUtil.parseTarget(getActivity(), simpleQuestionInfo.getContent(), viewBinder.contentView);
        RitchTextParseUtil.parseTarget(getActivity(), simpleQuestionInfo.getAnalyse(), viewBinder.analyseView);

        // Each known type turns exactly one of the three answer blocks on and the other two off; a
        // type outside 1 to 5 matches no case and leaves all three blocks as the layout defines
        // them.
        switch (simpleQuestionInfo.getQuestionType()) {
            case 1://单选题
            case 2://多选题
                initSelectAnalyse(simpleQuestionInfo, true);
                initJudgeAnalyse(simpleQuestionInfo, false);
                initBlankAndTextAnalyse(simpleQuestionInfo, false);
                break;
            case 3://判断题
                initSelectAnalyse(simpleQuestionInfo, false);
                initJudgeAnalyse(simpleQuestionInfo, true);
                initBlankAndTextAnalyse(simpleQuestionInfo, false);
                break;
            case 4://填空题
            case 5://问答题
                initSelectAnalyse(simpleQuestionInfo, false);
                initJudgeAnalyse(simpleQuestionInfo, false);
                initBlankAndTextAnalyse(simpleQuestionInfo, true);
                break;
        }

    }

    //初始化选择题的答案
    private void initSelectAnalyse(ExamQuestionModle modle, boolean isVisibility) {
        if (isVisibility) {
            viewBinder.recyclerPartView.setVisibility(View.VISIBLE);
            initRecyclerView();

            viewBinder.correctSelectView.setVisibility(View.VISIBLE);
            viewBinder.userSelectView.setVisibility(View.VISIBLE);

            // Each correct option title is followed by three spaces, so "A" and "C" give "A   C
            // ".
            StringBuilder correctBuilder = new StringBuilder("");
            StringBuilder userBuilder = new StringBuilder("");
            List<Integer> indexList = new ArrayList<>();
            for (int i = 0; i < modle.getSelectList().size(); i++) {
                ExamQuestionItemModle data = modle.getSelectList().get(i);
                if (data.isCorrect()) {
                    correctBuilder.append(data.getItemTitle());
                    correctBuilder.append("   ");
                }

                if (data.isSelected()) {
                    userBuilder.append(data.getItemTitle());
                    if (!data.isCorrect()) {//选错了此选项
                        // Records the index of the last character just appended. For example,
                        // after a correct "A" and a wrong "C", the builder holds "A   C", so index
                        // 4 marks C. For a title longer than one character, only its final
                        // character is recorded.
                        indexList.add(userBuilder.toString().length() - 1);
                    }
                    userBuilder.append("   ");
                }
            }
            viewBinder.correctSelectView.setText(correctBuilder.toString());

            //用户选错的选项显示为红色
            SpannableString userSpanString = new SpannableString(userBuilder.toString());
            // Each span colours one character at a recorded index.
            for (Integer integer : indexList) {
                userSpanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.error_red)),
                        integer, integer + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            viewBinder.userSelectView.setText(userSpanString);
        } else {
            viewBinder.recyclerPartView.setVisibility(View.GONE);

            viewBinder.correctSelectView.setVisibility(View.GONE);
            viewBinder.userSelectView.setVisibility(View.GONE);
        }

    }

    //初始化是非题的答案，判断正误
    private void initJudgeAnalyse(ExamQuestionModle modle, boolean isVisibility) {
        if (isVisibility) {
            viewBinder.correctChooseView.setVisibility(View.VISIBLE);
            viewBinder.userChooseView.setVisibility(View.VISIBLE);

            // An option whose content is "1" stands for true and one with "0" stands for false;
            // any other content is skipped. The correct image shows the green mark of the correct
            // option, and the user image shows the selected option's mark in green if it is
            // correct, else in red. If nothing is selected, the user image is left unchanged.
            for (ExamQuestionItemModle data : modle.getSelectList()) {
                switch (data.getContent()) {
                    case "1"://正确
                        if (data.isCorrect()) {
                            viewBinder.correctChooseView.setImageDrawable(getActivity().getDrawable(R.drawable.right_green));
                            if (data.isSelected()) {
                                viewBinder.userChooseView.setImageDrawable(getActivity().getDrawable(R.drawable.right_green));
                            }
                        } else {
                            if (data.isSelected()) {
                                viewBinder.userChooseView.setImageDrawable(getActivity().getDrawable(R.drawable.right_red));
                            }
                        }
                        break;
                    case "0"://错误
                        if (data.isCorrect()) {
                            viewBinder.correctChooseView.setImageDrawable(getActivity().getDrawable(R.drawable.wrong_green));
                            if (data.isSelected()) {
                                viewBinder.userChooseView.setImageDrawable(getActivity().getDrawable(R.drawable.wrong_green));
                            }
                        } else {
                            if (data.isSelected()) {
                                viewBinder.userChooseView.setImageDrawable(getActivity().getDrawable(R.drawable.wrong_red));
                            }
                        }
                        break;
                }
            }
        } else {
            viewBinder.correctChooseView.setVisibility(View.GONE);
            viewBinder.userChooseView.setVisibility(View.GONE);

        }

    }

    //初始化填空题和问答题的答案
    private void initBlankAndTextAnalyse(ExamQuestionModle modle, boolean isVisibility) {
        if (isVisibility) {
            viewBinder.correctAnswerView.setVisibility(View.VISIBLE);
            viewBinder.userAnswerView.setVisibility(View.VISIBLE);

            // The right answer and the user answer are both rendered as rich text, just like the
            // content and the explanation.
            RitchTextParseUtil.parseTarget(getActivity(), modle.getRightAnswer(), viewBinder.correctAnswerView);
            RitchTextParseUtil.parseTarget(getActivity(), modle.getUserAnswer(), viewBinder.userAnswerView);
        } else {
            viewBinder.correctAnswerView.setVisibility(View.GONE);
            viewBinder.userAnswerView.setVisibility(View.GONE);

        }
    }

    //列表
    private void initRecyclerView() {
        //获取当前Fragment的数据源
        ExamQuestionModle simpleQuestionInfo = callBack.getDataHelper().getTargetQuestion(pageIndex);

        // On later calls the existing adapter is reused and only reattached to the list.
        if (recyclerAdapter == null) {
            recyclerAdapter = new ExamAnalyseRecyclerAdapter(R.layout.exam_analyse_recycler_item,
                    simpleQuestionInfo.getSelectList());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        viewBinder.recyclerView.setLayoutManager(layoutManager);
        viewBinder.recyclerView.setHasFixedSize(true);
        // Nested scrolling is switched off for the list.
        viewBinder.recyclerView.setNestedScrollingEnabled(false);
        viewBinder.recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(viewBinder.recyclerView);
        // Routes option clicks back to onRecyclerItemClick on this fragment.
        recyclerAdapter.setOnItemClickListener(new RecyclerItemClicker(false, this));
    }

    @Override
    public void onRecyclerItemClick(BaseQuickAdapter adapter, View view, int position) {
        //获取当前Fragment的数据源
        ExamQuestionModle simpleQuestionInfo = callBack.getDataHelper().getTargetQuestion(pageIndex);

        //更新数据
        ExamQuestionItemModle data = simpleQuestionInfo.getSelectList().get(position);

        // For multiple choice (type 2) only the tapped option changes. For every other type, all
        // options are first reset with changeToUnSelected and then the tapped one is changed, so
        // earlier picks do not remain beside it.
        if (simpleQuestionInfo.getQuestionType() == 2) {//多选
            data.changeSelectedState();//更新数据
        } else {//单选
            for (ExamQuestionItemModle data2 : simpleQuestionInfo.getSelectList()) {
                data2.changeToUnSelected();//初始化数据为未选状态
            }
            data.changeSelectedState();//更新数据
        }

        // The whole list is redrawn because a single-choice tap can change several rows; the
        // answer texts built in initSelectAnalyse are not rebuilt here.
        recyclerAdapter.notifyDataSetChanged();//刷新列表
    }

    @Override
    protected void addMarginTopViewList(List<View> views) {

    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void disposeData() {
        super.disposeData();

        // Drops the callback and the root view so the fragment keeps no reference to them after
        // disposal.
        callBack = null;
        rootView = null;
    }
}
