/*
 * Binds certificate items into recommendation rows, trimming the outer padding of the first and
 * last rows, clipping the icon to medium rounded corners, loading it through Glide and setting the
 * name as the title.
 */
package com.evrolio.zxx.pages.home.career.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.outline_provider.MiddleCornerProvider;
import com.evrolio.zxx.modle.foundation.CertificateModle;
import com.evrolio.zxx.utils.glide_options.GlideOptionUtil;

import java.util.List;

public class CareerRecommendRecyclerAdapter extends BaseQuickAdapter<CertificateModle,BaseViewHolder> {

    private Activity activity;

    public CareerRecommendRecyclerAdapter(int layoutResId, List<CertificateModle> data, Activity activity) {
        super(layoutResId, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateModle item) {

        View recommendView=helper.getView(R.id.career_recommend_recycler_item_view);
        // The first row loses its left padding and the last row its right padding. With a single
        // item only the left side is trimmed, because the first branch matches before the size
        // check is reached.
        if (helper.getAdapterPosition()==0){//首尾item去掉外侧的间距
            recommendView.setPadding(0,recommendView.getPaddingTop(), recommendView.getPaddingRight(), recommendView.getPaddingBottom());
        }else if (helper.getAdapterPosition()==getData().size()-1){
            recommendView.setPadding(recommendView.getPaddingLeft(),recommendView.getPaddingTop(), 0, recommendView.getPaddingBottom());
        }

        ImageView iconImg=helper.getView(R.id.career_recommend_recycler_item_img);
        iconImg.setOutlineProvider(new MiddleCornerProvider(activity));
        // Clipping to the outline is what makes the provider's corner shape visible on the loaded
        // image.
        iconImg.setClipToOutline(true);
        Glide.with(activity).load(item.getImg())
                .apply(GlideOptionUtil.getDefaultWhiteSmallOption())
                .into(iconImg);

        helper.setText(R.id.career_recommend_recycler_item_title,item.getName());

    }
}
