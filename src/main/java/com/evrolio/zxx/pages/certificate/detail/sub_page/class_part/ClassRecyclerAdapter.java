/*
 * Binds each course entry to one list row: its image is loaded into a view clipped to rounded
 * corners, its name and introduction are shown, and its list price is struck through beside the
 * actual price, each prefixed with a yuan sign. The adapter holds the hosting activity because the
 * outline provider and the image load are created from it on every bind.
 */
package com.evrolio.zxx.pages.certificate.detail.sub_page.class_part;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.outline_provider.MiddleCornerProvider;
import com.evrolio.zxx.modle.certificate.ClassModle;
import com.evrolio.zxx.utils.glide_options.GlideOptionUtil;

import java.util.List;

public class ClassRecyclerAdapter extends BaseQuickAdapter<ClassModle, BaseViewHolder> {
    private Activity activity;

    public ClassRecyclerAdapter(int layoutResId, List<ClassModle> data,Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassModle item) {
        ImageView recyclerImg = helper.getView(R.id.class_recycler_item_img);
        // The rounded outline only clips the image once setClipToOutline(true) is also called,
        // which the next line does.
        recyclerImg.setOutlineProvider(new MiddleCornerProvider(activity));
        recyclerImg.setClipToOutline(true);
        Glide.with(activity).load(item.getImg()).apply(GlideOptionUtil.getDefaultWhiteMiddleOption()).into(recyclerImg);
        helper.setText(R.id.class_recycler_item_title,item.getName());

        //设置价格及中划线
        TextView recyclerPrice = helper.getView(R.id.class_recycler_item_price);
        // setFlags replaces the paint flags rather than adding to them, so only anti-aliasing and
        // strike-through stay on; a price of 199 is drawn as ￥199 with a line through it.
        recyclerPrice.getPaint().setFlags( Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
        recyclerPrice.setText("￥"+item.getPrice());

        //设置实际价格
        TextView recyclerRealPrice = helper.getView(R.id.class_recycler_item_realprice);
        recyclerRealPrice.setText("￥"+item.getRealPrice());

        //设置简介
        helper.setText(R.id.class_recycler_item_introduction,item.getIntroduction());

    }
}
