/*
 * Binds each OccupationModle in the list to one row of the caller's layout, showing only its name
 * in the title view.
 */
package com.evrolio.zxx.pages.target.add;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.foundation.OccupationModle;

import java.util.List;

/**
 * 添加目标页职业列表的adapter
 */
public class AddTargetRecyclerAdapter extends BaseQuickAdapter<OccupationModle, BaseViewHolder> {

    private Activity activity;

    /**
     * The list goes to BaseQuickAdapter, which renders from it, so later changes show after a
     * notify call.
     */
    public AddTargetRecyclerAdapter(int layoutResId, List<OccupationModle> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OccupationModle item) {
        //职业名称
        helper.setText(R.id.search_window_recycler_item_title, item.getName());
    }
}
