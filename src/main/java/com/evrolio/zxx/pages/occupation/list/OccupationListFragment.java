/*
 * Lists the occupations of one field, with back, industry-introduction and retry controls.
 * initFragment puts the field id into the arguments, onDataBinded hands it to the data helper, and
 * initData shows the loading view and requests task 1402. The helper reports through onTaskSuccess
 * and onTaskFail, which switch among the loading, error and list views and refresh the adapter.
 * The adapter shares the helper's list, so a refresh needs no data passed. Tapping a row pushes
 * the detail page for that occupation.
 */
package com.evrolio.zxx.pages.occupation.list;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemChildClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemChildClicker;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClicker;
import com.evrolio.zxx.databinding.FragmentOccupationListBinding;
import com.evrolio.zxx.modle.foundation.OccupationModle;
import com.evrolio.zxx.modle.occupation.FieldDetailModle;
import com.evrolio.zxx.pages.occupation.detail.OccupationDetailFragment;
import com.evrolio.zxx.pages.occupation.introduction.InductryIntroductionFragment;

import java.util.List;

public class OccupationListFragment extends BaseDataFragment
        implements RecyclerItemClickCallBack, RecyclerItemChildClickCallBack {
    /**
     * Both fields are assigned by OccupationListFragment_DataBinder, which also replaces
     * dataHelper when saved state is restored.
     */
    FragmentOccupationListBinding viewBinder;
    OccupationListDataHelper dataHelper;

    private OccupationRecyclerAdapter recyclerAdapter;

    void onBackClick(View view) {
        pop();
    }

    /**
     * Retrying reruns the same loading sequence as the first load.
     */
    void onErrorClick(View view) {
        initData();
    }

    /**
     * fieldModle stays null until the first successful load, so a tap before then shows a toast
     * instead of opening the introduction.
     */
    void onToIntroductionClick(View view) {
        FieldDetailModle fieldModle = dataHelper.getFieldModle();
        if (fieldModle != null) {
            String industryName = fieldModle.getIndustryName();
            String industryContent = fieldModle.getContent();
            pushAndHide(new InductryIntroductionFragment().initFragment(industryName, industryContent));
        } else {
            showToast("无领域详情数据");
        }
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void addMarginTopViewList(List<View> list) {
        list.add(viewBinder.toolbarInclude.getRoot());
    }

    /**
     * The id goes into the arguments Bundle, which Android keeps when the fragment is recreated.
     */
    public OccupationListFragment initFragment(int fieldId) {
        Bundle bundle = new Bundle();
        bundle.putInt("FieldId", fieldId);
        setArguments(bundle);
        return this;
    }

    @Override
    protected void onDataBinded() {
        super.onDataBinded();
        Bundle bundle = getArguments();
        // This relies on initFragment having set the arguments; getInt returns 0 if the key is
        // absent.
        int fieldId = bundle.getInt("FieldId");
        dataHelper.bindData(fieldId);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_occupation_list;
    }

    @Override
    protected void initView(View inflateView) {
        viewBinder.toolbarInclude.baseToolbarExtraText.setVisibility(View.VISIBLE);
        viewBinder.toolbarInclude.baseToolbarExtraText.setTextColor(getResources().getColor(R.color.colorPrimary));
        viewBinder.toolbarInclude.baseToolbarExtraText.setText("行业简介");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter is created only once, so a second initView reuses it and its list and just
        // reattaches it to the new RecyclerView.
        if (recyclerAdapter == null) {
            // The adapter receives the helper's list by reference, so the helper's in-place refill
            // plus notifyDataSetChanged updates the rows.
            recyclerAdapter = new OccupationRecyclerAdapter(R.layout.occupation_recycler_item,
                    dataHelper.getOccupationList(), getActivity());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            viewBinder.pageSuccessView.setLayoutManager(layoutManager);

            LinearLayout emptyView = (LinearLayout) getLayoutInflater().inflate(R.layout.page_recycler_empty_view,
                    viewBinder.pageSuccessView, false);
            ((TextView) emptyView.findViewById(R.id.page_recycler_empty_text)).setText("暂无职业");
            // BaseQuickAdapter shows this view whenever the list is empty, for example for a field
            // with no occupations.
            recyclerAdapter.setEmptyView(emptyView);
        }
        viewBinder.pageSuccessView.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(viewBinder.pageSuccessView);
    }

    @Override
    protected void initEvent() {
        recyclerAdapter.setOnItemChildClickListener(new RecyclerItemChildClicker(
                true, this));
        recyclerAdapter.setOnItemClickListener(new RecyclerItemClicker(
                true, this));
    }

    @Override
    public void onRecyclerItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the helper's list directly; this works because the adapter shows
        // that same list with no header rows.
        OccupationModle occupationModle = dataHelper.getOccupationList().get(position);
        long occupationId = occupationModle.getId();
        pushAndHide(new OccupationDetailFragment().initFragment((int) occupationId));
    }

    @Override
    public void onRecyclerItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void initData() {
        viewBinder.loadingInclude.getRoot().setVisibility(View.VISIBLE);
        viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
        viewBinder.pageSuccessView.setVisibility(View.GONE);
        // The fragment draws its own loading view, so the helper's loading display is turned off;
        // 1402 is the id matched in both callbacks.
        dataHelper.getOccupationListThroughNet(getBaseActivity(), 1402, false);
    }

    @Override
    public void onTaskSuccess(int taskLine) {
        // When pageExist is false, late callbacks skip all UI work.
        if (pageExist) {
            switch (taskLine) {
                case 1402: {
                    viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                    viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
                    viewBinder.pageSuccessView.setVisibility(View.VISIBLE);
                    // fieldModle is non-null here, because parseOccupationResult assigns it before
                    // it reports success.
                    viewBinder.toolbarInclude.baseToolbarTitle.setText(dataHelper.getFieldModle().getName());
                    recyclerAdapter.notifyDataSetChanged();
                    break;
                }
                // Both collect results flip the remembered entry and redraw it; only the toast
                // text differs between 1301 and 1302.
                case 1301: {
                    showToast("取消职业收藏");
                    dataHelper.changeTargetOccupationCollectState();
                    recyclerAdapter.notifyDataSetChanged();
                    break;
                }
                case 1302: {
                    showToast("职业收藏成功");
                    dataHelper.changeTargetOccupationCollectState();
                    recyclerAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onTaskFail(int taskLine, String failMsg) {
        if (pageExist) {
            // Every failure shows its message, including the immediate one the helper raises when
            // no field id was bound.
            showToast(failMsg);
            switch (taskLine) {
                // Only a failed list load switches to the error view; other failures leave the
                // list as it is.
                case 1402: {
                    viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                    viewBinder.errorInclude.getRoot().setVisibility(View.VISIBLE);
                    viewBinder.pageSuccessView.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }
}
