/*
 * Renders each subject name string as one text row; this serves as the nested list inside a
 * requirement row.
 */
package com.evrolio.zxx.pages.certificate.detail.sub_page.requirement_part;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;

import java.util.List;

public class RequirementSubRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity activity;

    public RequirementSubRecyclerAdapter(int layoutResId, List<String> data,Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.requirement_sub_recycler_item_title,item);
    }
}
