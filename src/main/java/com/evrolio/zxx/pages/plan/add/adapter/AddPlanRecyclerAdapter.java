/*
 * Binds each certificate to one row of the add-plan list by writing only its name into
 * search_window_recycler_item_title; BaseQuickAdapter inflates the layout passed in and calls
 * convert for each shown item.
 */
package com.evrolio.zxx.pages.plan.add.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.foundation.CertificateModle;

import java.util.List;

/**
 * AddPlanRecyclerAdapter
 * <p>
 * 添加页recyclerview的adapter
 */
public class AddPlanRecyclerAdapter extends BaseQuickAdapter<CertificateModle, BaseViewHolder> {

    private Activity activity;

    /**
     * The adapter renders the list it is given, so later changes to that list appear only after a
     * notify call.
     */
    public AddPlanRecyclerAdapter(int layoutResId, List<CertificateModle> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateModle item) {
        //标题
        helper.setText(R.id.search_window_recycler_item_title, item.getName());
    }
}
