/*
 * Fills popup list rows from MajorModle items, putting each item's name into the title view of the
 * given row layout. The stored activity is not read by the binding shown here.
 */
package com.evrolio.zxx.base.window.major;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.foundation.MajorModle;

import java.util.List;

public class MajorWindowRecyclerAdapter extends BaseQuickAdapter<MajorModle, BaseViewHolder> {

    private Activity activity;

    public MajorWindowRecyclerAdapter(int layoutResId, @Nullable List data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * Called for each row being bound. Only the title view is set from the item, so any other
     * views in the row layout are left as they are.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final MajorModle item) {
        helper.setText(R.id.search_window_recycler_item_title, item.getName());
    }
}
