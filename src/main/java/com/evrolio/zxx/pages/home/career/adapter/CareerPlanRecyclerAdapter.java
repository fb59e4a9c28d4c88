/*
 * Binds certificate items into list rows: each row shows a divider line except the first, an icon
 * clipped to small rounded corners and loaded through Glide with the default white option, and the
 * item's name as its title.
 */
package com.evrolio.zxx.pages.home.career.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.outline_provider.SmallCornerProvider;
import com.evrolio.zxx.modle.foundation.CertificateModle;
import com.evrolio.zxx.utils.glide_options.GlideOptionUtil;

import java.util.List;

public class CareerPlanRecyclerAdapter extends BaseQuickAdapter<CertificateModle,BaseViewHolder> {

    private Activity activity;

    public CareerPlanRecyclerAdapter(int layoutResId, List<CertificateModle> data, Activity activity) {
        super(layoutResId, data);

        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateModle item) {

        View lineView=helper.getView(R.id.career_plan_recycler_item_line);
        // Rows are recycled, so the line is set both ways. Position 0 hides it and every later row
        // shows it again; otherwise a view that once held the first row would keep its line
        // hidden.
        if (helper.getAdapterPosition()==0){
            lineView.setVisibility(View.GONE);
        }else {
            lineView.setVisibility(View.VISIBLE);
        }

        ImageView iconImg=helper.getView(R.id.career_plan_recycler_item_img);
        iconImg.setOutlineProvider(new SmallCornerProvider(activity));
        iconImg.setClipToOutline(true);
        Glide.with(activity).load(item.getImg())
                .apply(GlideOptionUtil.getDefaultWhiteMiddleOption())
                .into(iconImg);

        helper.setText(R.id.career_plan_recycler_item_title,item.getName());

    }
}
