/*
 * Shows the answer card: the exam's questions laid out by the shared ExamQuestionDataHelper, where
 * a tap on an entry returns to that question and a button submits the exam. initFragment must hand
 * in the data helper before the page is built, since initRecyclerView and initData both read it,
 * and initData expects the adapter that initRecyclerView creates. Submitting goes through the data
 * helper's network update, either at once when every question is done, or after a confirm dialog
 * when only some are and at least one answer exists.
 */
package com.evrolio.zxx.pages.exam.card;

import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.dialog.BaseDialog;
import com.evrolio.zxx.base.dialog.callback.DialogClickCallback;
import com.evrolio.zxx.base.dialog.warn_dialog.WarnDialog;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.databinding.FragmentExamCardBinding;
import com.evrolio.zxx.modle.exam.question.ExamQuestionModle;
import com.evrolio.zxx.pages.exam.adapter.ExamRecyclerAdapter;
import com.evrolio.zxx.pages.exam.adapter.MultipleReclcerCallBack;
import com.evrolio.zxx.pages.exam.question_data.ExamQuestionDataHelper;
import com.evrolio.zxx.time_counter.TimeCounter;

import java.util.List;

public class ExamCardFragment extends BaseFragment implements MultipleReclcerCallBack {

    private String paperName = "";

    /**
     * Shared with the caller; onSubItemClick writes the chosen question's index into it before
     * leaving.
     */
    private ExamQuestionDataHelper dataHelper;
    private ExamRecyclerAdapter recyclerAdapter;
    FragmentExamCardBinding viewBinder;

    @Override
    protected int initLayout() {
        return R.layout.fragment_exam_card;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        //处理数据-转换为答题卡数据
        dataHelper.transformToCardData();
        // Redraws with the card data just built; recyclerAdapter must already exist from
        // initRecyclerView, otherwise this throws NullPointerException.
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void addMarginTopViewList(List<View> list) {
        list.add(viewBinder.toolbarInclude.getRoot());
    }

    @Override
    protected void initView(View view) {
        viewBinder.toolbarInclude.baseToolbarTitle.setText("答题卡");
        initRecyclerView();
    }

    @Override
    protected void initEvent() {

    }

    public ExamCardFragment initFragment(ExamQuestionDataHelper dataHelper, String name){
        this.dataHelper = dataHelper;
        this.paperName = name;
        return this;
    }

    @Override
    protected void onDataBinded() {
        super.onDataBinded();
    }

    private void initRecyclerView() {
        if (recyclerAdapter == null){
            // Footer and adapter are made only once, so a rebuilt view does not add a second
            // footer.
            RelativeLayout emptyView = (RelativeLayout) getLayoutInflater().inflate(R.layout.recycler_bottom_empty_view, null);
            recyclerAdapter = new ExamRecyclerAdapter(this,R.layout.exam_recycler_item,
                    dataHelper.getCardTypeList(),getActivity());
            //底部留白高度 96dp
            View bottomView = emptyView.findViewById(R.id.recycler_bottom_empty_view_view);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
            // The dp value is turned into pixels by screen density, e.g. 96 dp becomes 192 px at
            // density 2.0.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,96,getResources().getDisplayMetrics());
            bottomView.setLayoutParams(params);
            recyclerAdapter.addFooterView(emptyView);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        viewBinder.cardRecyclerView.setLayoutManager(layoutManager);
        viewBinder.cardRecyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(viewBinder.cardRecyclerView);
    }

    @Override
    public void onSubItemClick(int groupPosition, int childPosition, long id) {
        // id is the question id passed up by the card row; when no question matches, a toast is
        // shown and the card stays open.
        ExamQuestionModle question = dataHelper.findQuestionById(id);
        if(question != null){
            // Uses the question's stored list index rather than groupPosition or childPosition,
            // which are positions inside the card.
            int index = question.getIndexInList();
            dataHelper.updateCurrentIndex(index);
            //返回继续答题
            pop();
        }else{
            showToast("未找到指定的题目");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        dataHelper = null;
        recyclerAdapter = null;
    }

    /**
     * Package-visible so the data binder can call it for the toolbar back button.
     */
    void onPageBackClick(View view) {
        pop();
    }

    /**
     * Three outcomes: all answered submits at once, some answered asks first, none answered only
     * shows a toast.
     */
    void onFinishExamClick(View view){
        boolean lastExam = checkFinishState();
        if (lastExam) {
            //全部答完,停止计时并提交答案
            int count = TimeCounter.Mamager.finishCounter();
            dataHelper.updateAnswerThroughNet(getBaseActivity(),
                    1204, true, lastExam, count);
        }else{
            if (dataHelper.getFinishNumber() > 0) {
                showFinishExamDialog();
            }else{
                showToast("无有效答题记录");
            }
        }
    }

    public boolean checkFinishState(){
        return dataHelper.checkFinishState();
    }

    /**
     * The first callback only closes the dialog; the second submits with lastExam false and reads
     * the counter without stopping it.
     */
    private void showFinishExamDialog(){
        new WarnDialog().initDialog("还没有全部答完,确认交卷吗?",
                new DialogClickCallback() {
                    @Override
                    public void onViewClick(BaseDialog dialog) {
                        dialog.dismissDialog();
                    }
                },
                new DialogClickCallback() {
                    @Override
                    public void onViewClick(BaseDialog dialog) {
                        dataHelper.updateAnswerThroughNet(getBaseActivity(),
                                1204, true,
                                false, TimeCounter.Mamager.getCurrentCount());
                        dialog.dismissDialog();
                    }
                }).showDialog(this.getActivity() ,this.getFragmentManager());
    }
}
