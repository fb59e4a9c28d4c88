/*
 * Shows career recommendations for the education, major and certificate ids passed in through
 * initFragment. The ids travel in the fragment's arguments, are read in onDataBinded and handed to
 * RecommendResultDataHelper, whose list backs the expandable adapter. initData shows the loading
 * view and requests task 1501. onTaskSuccess and onTaskFail then swap between the loading, error
 * and list views, and the error view retries by calling initData again. Tapping an occupation sub
 * row opens its detail page, while the 1301 and 1302 results flip the stored occupation's collect
 * state and redraw the list.
 */
package com.evrolio.zxx.pages.recommend.result;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClicker;
import com.evrolio.zxx.databinding.FragmentRecommendResultBinding;
import com.evrolio.zxx.pages.occupation.detail.OccupationDetailFragment;
import com.evrolio.zxx.pages.recommend.result.adapter.ItemModle.SubItemModle;
import com.evrolio.zxx.pages.recommend.result.adapter.RecommendResultRecyclerAdapter;

import java.util.List;

public class RecommendResultFragment extends BaseDataFragment implements RecyclerItemClickCallBack, BaseQuickAdapter.OnItemChildClickListener {

    FragmentRecommendResultBinding viewBinder;
    RecommendResultDataHelper dataHelper;

    private RecommendResultRecyclerAdapter recyclerAdapter;

    @Override
    protected void addMarginTopViewList(List<View> list) {
        list.add(viewBinder.toolbarInclude.getRoot());
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    /**
     * Must be called before the fragment is shown, because onDataBinded reads getArguments()
     * without a null check.
     */
    public RecommendResultFragment initFragment(int educationId, int majorId, int certificateId) {
        Bundle bundle = new Bundle();
        bundle.putInt("EducationId", educationId);
        bundle.putInt("MajorId", majorId);
        bundle.putInt("CertificateId", certificateId);
        this.setArguments(bundle);
        return this;
    }

    @Override
    protected void onDataBinded() {
        super.onDataBinded();
        // Missing keys fall back to -1, the helper's "not chosen" value.
        int educationId = getArguments().getInt("EducationId", -1);
        int majorId = getArguments().getInt("MajorId", -1);
        int certificateId = getArguments().getInt("CertificateId", -1);
        dataHelper.bindData(educationId, majorId, certificateId);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_recommend_result;
    }

    @Override
    protected void initView(View rootView) {
        viewBinder.toolbarInclude.baseToolbarTitle.setText("职业推荐");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Created once over the helper's own list, so a later parse only needs
        // notifyDataSetChanged rather than a new adapter.
        if (recyclerAdapter == null) {
            recyclerAdapter = new RecommendResultRecyclerAdapter(dataHelper.getRecyclerDataList(), getActivity());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            viewBinder.pageSuccessView.setLayoutManager(linearLayoutManager);
            //无数据时显示
            LinearLayout emptyView = (LinearLayout) getLayoutInflater().inflate(R.layout.page_recycler_empty_view, viewBinder.pageSuccessView, false);
            TextView emptyViewTxt = emptyView.findViewById(R.id.page_recycler_empty_text);
            emptyViewTxt.setText("暂无推荐");
            // The adapter shows this view when the helper's list is empty, for example when the
            // reply array has no elements.
            recyclerAdapter.setEmptyView(emptyView);
        }
        viewBinder.pageSuccessView.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(viewBinder.pageSuccessView);
    }

    @Override
    protected void initEvent() {
        recyclerAdapter.setOnItemClickListener(new RecyclerItemClicker(true, this));
        recyclerAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRecyclerItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the helper's list directly; only SubItemModle rows open a detail
        // page, and group rows are ignored.
        MultiItemEntity multiItemEntity = dataHelper.getRecyclerDataList().get(position);
        if (multiItemEntity instanceof SubItemModle) {
            long targetId = ((SubItemModle) multiItemEntity).getOccupationModle().getId();
            // The long occupation id is narrowed to int for the detail page.
            OccupationDetailFragment fragment = new OccupationDetailFragment().initFragment((int) targetId);
            pushAndHide(fragment);
        }
    }

    @Override
    protected void initData() {
        //显示等待pop，隐藏错误pop，隐藏成功界面
        viewBinder.loadingInclude.getRoot().setVisibility(View.VISIBLE);
        viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
        viewBinder.pageSuccessView.setVisibility(View.GONE);
        //开始请求
        dataHelper.getRecommendResultThroughNet(getBaseActivity(), 1501, false);
    }

    void onBackClick(View view) {
        pop();
    }

    void onErrorClick(View view) {
        // A retry goes back through initData, so the loading view shows again before the new
        // request.
        initData();
    }

    @Override
    public void onTaskSuccess(int taskId) {
        // Results are ignored while pageExist is false, so no view is touched then.
        if (pageExist) {
            switch (taskId) {
                //获取推荐---成功
                case 1501:
                    //隐藏等待pop，隐藏错误pop，显示成功界面
                    viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                    viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
                    viewBinder.pageSuccessView.setVisibility(View.VISIBLE);
                    //刷新数据，展开所有
                    recyclerAdapter.notifyDataSetChanged();
                    // expandAll runs after the refresh so that every group row opens with its
                    // occupations listed.
                    recyclerAdapter.expandAll();
                    break;
                //取消收藏--成功
                case 1301:
                    showToast("取消职业收藏");
                    // Flips the occupation stored by the helper's collect call, then redraws so
                    // the row shows its new state.
                    dataHelper.changeTargetOccupationCollectState();
                    recyclerAdapter.notifyDataSetChanged();
                    break;
                //职业收藏--成功
                case 1302:
                    showToast("职业收藏成功");
                    dataHelper.changeTargetOccupationCollectState();
                    recyclerAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onTaskFail(int taskId, String errorMsg) {
        if (pageExist) {
            // The toast shows for every failed task, but only 1501 also swaps to the error view.
            showToast(errorMsg);
            switch (taskId) {
                case 1501:
                    //隐藏等待pop，显示错误pop，隐藏成功界面
                    viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                    viewBinder.errorInclude.getRoot().setVisibility(View.VISIBLE);
                    viewBinder.pageSuccessView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
