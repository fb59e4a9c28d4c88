/*
 * Shows one test question per page. The question at pageIndex is read from the callback's data
 * helper; its text goes into a list header and its options into a TestQuestionRecyclerAdapter.
 * initFragment must be called before the view is built, because initRecyclerView reads both
 * pageIndex and callBack. A tap on an option reports the position to the callback and then redraws
 * the options so the new selection shows.
 */
package com.evrolio.zxx.pages.test.questions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClicker;
import com.evrolio.zxx.databinding.SubFragmentTestQuestionBinding;
import com.evrolio.zxx.modle.test.TestQuestionModle;
import com.evrolio.zxx.pages.test.questions.adapter.TestQuestionRecyclerAdapter;

import java.util.List;

/**
 * 测评题子页面(一页一道题)
 */
public class TestQuestionSubFragment extends BaseFragment
        implements RecyclerItemClickCallBack {

    Integer pageIndex = 0;
    TestQuestionCallBack callBack;
    SubFragmentTestQuestionBinding viewBinder;

    private TestQuestionRecyclerAdapter recyclerAdapter;

    @Override
    public String getFragmentTag() {
        // The tag is different for each page, e.g. page index 2 gives "TestQuestionSubFragment_2".
        return "TestQuestionSubFragment_" + pageIndex;
    }

    public TestQuestionSubFragment initFragment(int pageIndex, TestQuestionCallBack callBack) {
        this.pageIndex = pageIndex;
        this.callBack = callBack;
        return this;
    }

    @Override
    protected int initLayout() {
        return R.layout.sub_fragment_test_question;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initView(View view) {
        initRecyclerView();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addMarginTopViewList(List<View> list) {

    }

    private void initRecyclerView() {
        // pageIndex must be inside the question list; the pager only asks for positions below that
        // list's size.
        TestQuestionModle question = callBack.getDataHelper().getQuestionList().get(pageIndex);
        //头布局以RecyclerView为父布局生成,需先设置LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        viewBinder.recyclerView.setLayoutManager(layoutManager);
        // The adapter outlives a view rebuild while the fragment lives, so the header is built and
        // added only the first time; a reused adapter is attached to the new RecyclerView below.
        if (recyclerAdapter == null) {
            recyclerAdapter = new TestQuestionRecyclerAdapter(R.layout.test_question_recycler_item,
                    question.getSelectList(), getActivity());
            //头布局: 题号与题目
            View headerView = getLayoutInflater().inflate(R.layout.test_question_recycler_header,
                    viewBinder.recyclerView, false);
            TextView titleView = headerView.findViewById(R.id.test_question_recycler_header_title);
            // The integer addition runs before the string concatenation, so index 0 shows as "1. "
            // followed by the question text.
            titleView.setText(pageIndex + 1 + ". " + question.getContent());
            recyclerAdapter.addHeaderView(headerView);
        }
        viewBinder.recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(viewBinder.recyclerView);
        recyclerAdapter.setOnItemClickListener(new RecyclerItemClicker(false, this));
    }

    @Override
    public void onRecyclerItemClick(BaseQuickAdapter adapter, View view, int position) {
        //答题(由父页面记录答案并翻到下一题)
        callBack.onQuestionAnswered(position);
        // Rebinds every option row so each one reads its current selected flag again.
        refreshSelectState();
    }

    /**
     * 刷新选项的选中状态
     */
    public void refreshSelectState() {
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the callback releases the parent's handler; the fragment cannot build its list
        // again until initFragment sets a new one.
        recyclerAdapter = null;
        this.callBack = null;
    }
}
