/*
 * Fills popup list rows from OccupationModle items, putting each item's name into the title view
 * of the given row layout. The stored activity is not read by the binding shown here.
 */
package com.evrolio.zxx.base.window.occupation;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.foundation.OccupationModle;

import java.util.List;

public class OccupationWindowRecyclerAdapter extends BaseQuickAdapter<OccupationModle, BaseViewHolder> {

    private Activity activity;

    public OccupationWindowRecyclerAdapter(int layoutResId, @Nullable List<OccupationModle> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * Called for each row being bound. Only the title text is set, so any other views in the row
     * layout are left untouched by this adapter.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final OccupationModle item) {
        helper.setText(R.id.search_window_recycler_item_title, item.getName());
    }
}
