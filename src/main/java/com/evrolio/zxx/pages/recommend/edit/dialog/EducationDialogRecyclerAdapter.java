/*
 * Binds EducationModle items into recycler rows, showing each item's name and hiding the divider
 * above the first row only.
 */
package com.evrolio.zxx.pages.recommend.edit.dialog;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.foundation.EducationModle;

import java.util.List;

public class EducationDialogRecyclerAdapter extends BaseQuickAdapter<EducationModle, BaseViewHolder> {

    private Activity activity;

    public EducationDialogRecyclerAdapter(int layoutResId, List<EducationModle> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, EducationModle item) {
        // Both branches set visibility, because a recycled holder keeps whatever state its
        // previous position left.
        View line = helper.getView(R.id.education_dialog_recycler_item_line);
        //根据下标决定分割线的隐藏情况
        if (helper.getAdapterPosition() == 0) {
            // GONE rather than INVISIBLE, so the first row also takes no space for the divider.
            line.setVisibility(View.GONE);
        } else
            line.setVisibility(View.VISIBLE);
        //填充item数据
        helper.setText(R.id.education_dialog_recycler_item_title, item.getName());
    }
}
