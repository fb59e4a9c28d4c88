/*
 * Shows one exam question, the one at pageIndex in the data helper reached through callBack, and
 * keeps the user's answer in that question model. initPageViews sets the header and rich-text
 * content, then picks widgets by question type: the option list for types 1 to 3, the blank box
 * for 4, the free-text box for 5. Option taps change the model at once through changeSelectIndex,
 * while typed answers are copied back from the edit box in initView and again in onPause.
 * initFragment, or a restore by the data binder, must set pageIndex and callBack before the view
 * is built, since every step reads the question through callBack.
 */
package com.evrolio.zxx.pages.exam.answer;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClicker;
import com.evrolio.zxx.databinding.SubFragmentExamAnswerBinding;
import com.evrolio.zxx.modle.exam.question.ExamQuestionModle;
import com.evrolio.zxx.pages.exam.question_data.ExamQuestionCallBack;
import com.evrolio.zxx.utils.ritch_text.RitchTextParseUtil;

import java.util.List;

public class ExamAnswerSubFragment extends BaseFragment
        implements RecyclerItemClickCallBack{

    /**
     * Package-visible so the data binder can save and restore it; it indexes the question list
     * from zero.
     */
    Integer pageIndex = 0;
    ExamQuestionCallBack callBack;
    SubFragmentExamAnswerBinding viewBinder;

    private ExamAnswerRecyclerAdapter recyclerAdapter;

    @Override
    public String getFragmentTag() {
        // One tag per page, for example index 3 gives "ExamAnswerSubFragment_3", so pages of this
        // class stay apart.
        return "ExamAnswerSubFragment_" + pageIndex;
    }

    /**
     * Returns this so creating and setting up the fragment fit in one expression.
     */
    public ExamAnswerSubFragment initFragment(int pageIndex,
                                              ExamQuestionCallBack callBack){
        this.pageIndex = pageIndex;
        this.callBack = callBack;
        return this;
    }

    @Override
    protected int initLayout() {
        return R.layout.sub_fragment_exam_answer;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        initPageViews();

        // initPageViews has just filled the edit box from getUserAnswer, so this stores the box
        // text as it is now shown; types 1 to 3 are skipped because their answer lives in the
        // selection.
        ExamQuestionModle question = callBack.getDataHelper().
                getTargetQuestion(pageIndex);
        if(4 == question.getQuestionType()){
            //同步填空题编辑框内容到答案
            question.updateUserInputAnswer(viewBinder.blankInputerView.getText().toString());
        }else if(5 == question.getQuestionType()){
            //同步简答题编辑框内容到答案
            question.updateUserInputAnswer(viewBinder.textInputerView.getText().toString());
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void addMarginTopViewList(List<View> list) {

    }

    @Override
    public void onPause() {
        super.onPause();

        //保存编辑框中的答案
        saveAnswerEditData();
    }

    private void initPageViews() {
        // 目的: 解析页面数据 -> 题目类型/题目内容/选项内容
        ExamQuestionModle question = callBack.getDataHelper()
                .getTargetQuestion(pageIndex);

        // The number shown is one-based: index 0 gives "1. " followed by the type name.
        viewBinder.typeView.setText(pageIndex + 1 + ". " + question.getQuestionTypeName());
        RitchTextParseUtil.parseTarget(getActivity(), question.getContent(),
                viewBinder.contentView);

        int questionType = question.getQuestionType();
        // Any other type value leaves the visibility of all three parts untouched.
        if (1 == questionType
                || 2 == questionType
                || 3 == questionType) {
            //选择/多选/判断
            viewBinder.recyclerPartView.setVisibility(View.VISIBLE);
            initBlankPart(question, false);
            initTextPart(question, false);
            initRecyclerView();
        }else if (4 == questionType) {
            //填空题
            viewBinder.recyclerPartView.setVisibility(View.GONE);
            initBlankPart(question, true);
            initTextPart(question, false);
        }else if(5 == questionType){
            //简答题
            viewBinder.recyclerPartView.setVisibility(View.GONE);
            initBlankPart(question, false);
            initTextPart(question, true);
        }
    }

    /*
     * 填空题编辑框
     */
    private void initBlankPart(ExamQuestionModle question, boolean visibility) {
        if(visibility){
            viewBinder.blankInputerView.setVisibility(View.VISIBLE);
            viewBinder.blankInputerView.setText(question.getUserAnswer());
            // An insertion whose text is the string " " is replaced by "", so that keystroke is
            // discarded; returning null keeps any other change, so pasting "a b" still inserts its
            // space. The filter is set after setText, so it does not touch the restored answer.
            viewBinder.blankInputerView.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if(" ".equals(source)){
                        return "";
                    }
                    return null;
                }
            }});
        }else{
            viewBinder.blankInputerView.setVisibility(View.GONE);
        }
    }

    /*
     * 简答题编辑框
     */
    private void initTextPart(ExamQuestionModle question, boolean visibility) {
        if(visibility){
            viewBinder.textInputerTopLineView.setVisibility(View.VISIBLE);
            viewBinder.textInputerView.setVisibility(View.VISIBLE);
            viewBinder.textInputerBottomLineView.setVisibility(View.VISIBLE);
            viewBinder.textInputerView.setText(question.getUserAnswer());
            viewBinder.textInputerView.setFilters(new InputFilter[]{
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            // Same single-space rule as the blank box filter.
                            if (" ".equals(source)) {
                                return "";
                            }
                            return null;
                        }
                    }
            });
        }else{
            viewBinder.textInputerTopLineView.setVisibility(View.GONE);
            viewBinder.textInputerView.setVisibility(View.GONE);
            viewBinder.textInputerBottomLineView.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        ExamQuestionModle question = callBack.getDataHelper()
                .getTargetQuestion(pageIndex);
        if(recyclerAdapter == null){
            // Built only once per fragment instance and reused if the view is rebuilt; it wraps
            // the question's own select list.
            recyclerAdapter = new ExamAnswerRecyclerAdapter(R.layout.exam_answer_recycler_item,
                    question.getSelectList(),
                    getActivity(),
                    question.getQuestionType());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        viewBinder.recyclerView.setLayoutManager(layoutManager);
        viewBinder.recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not take part in nested scrolling with
        // its parent.
        viewBinder.recyclerView.setNestedScrollingEnabled(false);
        viewBinder.recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(viewBinder.recyclerView);
        recyclerAdapter.setOnItemClickListener(new RecyclerItemClicker(false,this));
    }

    @Override
    public void onRecyclerItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExamQuestionModle question = callBack.getDataHelper()
                .getTargetQuestion(pageIndex);
        // How one or several selected indices are kept is left to the model; the whole list is
        // then redrawn so every row shows the new state.
        question.changeSelectIndex(position);
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Public so code outside the fragment can push the typed text into the model before answers
     * are read; onPause also calls it so leaving the page keeps edits. Types 1 to 3 need nothing
     * here because taps already update the model.
     */
    public void saveAnswerEditData(){
        //保存用户编辑的答案
        ExamQuestionModle question = callBack.getDataHelper()
                .getTargetQuestion(pageIndex);
        if(4 == question.getQuestionType()){
            question.updateUserInputAnswer(viewBinder.blankInputerView.getText().toString());
        }else if(5 == question.getQuestionType()){
            question.updateUserInputAnswer(viewBinder.textInputerView.getText().toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After this, callBack must be set again by initFragment or a restore before the fragment
        // is used.
        recyclerAdapter = null;
        this.callBack = null;
    }
}
