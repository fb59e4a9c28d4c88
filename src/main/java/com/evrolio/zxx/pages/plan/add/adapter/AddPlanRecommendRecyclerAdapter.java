/*
 * Binds each certificate to one row of the recommended-plan list by writing its name into the
 * row's title view; BaseQuickAdapter inflates the given layout and calls convert for each item it
 * shows.
 */
package com.evrolio.zxx.pages.plan.add.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.foundation.CertificateModle;

import java.util.List;

/**
 * AddPlanRecommendRecyclerAdapter
 * <p>
 * 推荐生涯添加页recyclerview的adapter
 */
public class AddPlanRecommendRecyclerAdapter extends BaseQuickAdapter<CertificateModle, BaseViewHolder> {

    private Activity activity;

    public AddPlanRecommendRecyclerAdapter(int layoutResId, List<CertificateModle> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * Only the name is set, so the row layout passed in must contain
     * user_plan_recommend_recycler_item_title.
     */
    @Override
    protected void convert(BaseViewHolder helper, CertificateModle item) {
        //标题
        helper.setText(R.id.user_plan_recommend_recycler_item_title, item.getName());
    }
}
