/*
 * Binds one flat list of MultiItemEntity rows to two layouts: ItemModle group headers and
 * SubItemModle occupation cards. Each row's getItemType returns a layout id, the constructor
 * registers each id as its own layout, and convert switches on that id to the matching init
 * method. Occupation cards load a circle-clipped icon through Glide and show the collected heart,
 * a rich-text introduction and a hot-point rating. Taps on the heart are registered as child
 * clicks for whoever listens on the adapter.
 */
package com.evrolio.zxx.pages.recommend.result.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.outline_provider.CircleProvider;
import com.evrolio.zxx.modle.foundation.OccupationModle;
import com.evrolio.zxx.pages.recommend.result.adapter.ItemModle.ItemModle;
import com.evrolio.zxx.pages.recommend.result.adapter.ItemModle.SubItemModle;
import com.evrolio.zxx.utils.glide_options.GlideOptionUtil;
import com.evrolio.zxx.utils.ritch_text.RitchTextParseUtil;

import java.util.List;

/**
 * 职业信息展示adapter
 */

public class RecommendResultRecyclerAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Used as the Glide context, for loading drawables and for the circle outline provider.
     */
    private Activity activity;

    public RecommendResultRecyclerAdapter(List<MultiItemEntity> data, Activity activity) {
        super(data);

        this.activity = activity;

        //一级展示
        addItemType(R.layout.recommend_result_recycler_item, R.layout.recommend_result_recycler_item);
        //二级展示
        addItemType(R.layout.occupation_recycler_item, R.layout.occupation_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The casts rely on each type id coming only from its own class; an entity reporting any
        // other id is left unbound.
        switch (item.getItemType()) {
            //二级展示
            case R.layout.occupation_recycler_item:
                initSecondLevel(holder, (SubItemModle) item);
                break;
            //一级展示
            case R.layout.recommend_result_recycler_item:
                initFirstLevel(holder, (ItemModle) item);
                break;
        }
    }

    private void initFirstLevel(BaseViewHolder helper, ItemModle item) {
        //处理分割线显示状态
        View lineView = helper.getView(R.id.recommend_result_recycler_item_line);
        // Both branches set visibility because a recycled holder keeps the state of the row it
        // last showed; only position 0 hides the divider, so a header at position 3 shows it.
        if (helper.getAdapterPosition() == 0) {
            //首项不显示
            lineView.setVisibility(View.GONE);
        } else {
            //其余项显示
            lineView.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.recommend_result_recycler_item_title, item.getName());
    }

    private void initSecondLevel(BaseViewHolder helper, SubItemModle item) {
        OccupationModle occupation = item.getOccupationModle();

        //二级分割线不显示
        helper.getView(R.id.occupation_recycler_item_line).setVisibility(View.GONE);
        //职业icon
        ImageView occupationIcon = helper.getView(R.id.occupation_recycler_item_img);
        // A new CircleProvider is set on every bind, and setClipToOutline is what makes the icon
        // actually clip to that circle.
        occupationIcon.setOutlineProvider(new CircleProvider(activity));
        occupationIcon.setClipToOutline(true);
        Glide.with(activity).
                load(occupation.getImg()).
                apply(GlideOptionUtil.getOccupationIconOption()).
                into(occupationIcon);
        //职业标题
        helper.setText(R.id.occupation_recycler_item_title, occupation.getName());
        //职业收藏
        ImageView collectedView = helper.getView(R.id.occupation_recycler_item_collect);
        // Both branches set a drawable so a recycled view never keeps the previous occupation's
        // heart.
        if (occupation.isCollected()) {
            //已收藏
            collectedView.setImageDrawable(activity.getDrawable(R.drawable.heart_primary));
        } else {
            //没收藏
            collectedView.setImageDrawable(activity.getDrawable(R.drawable.heart_gray));
        }
        //职业介绍
        TextView introView = helper.getView(R.id.occupation_recycler_item_introduction);
        // The introduction is rendered through the rich-text parser rather than set as plain text.
        RitchTextParseUtil.parseTarget(activity, occupation.getIntroduction(), introView);
        //职业热度
        RatingBar hotRatingBar = helper.getView(R.id.occupation_recycler_item_hotpoint);
        // The hot point value goes straight into the rating bar.
        hotRatingBar.setRating(occupation.getHotPoint());

        // Registering the heart as a child view sends its taps to the adapter's child click
        // listener instead of the row click.
        helper.addOnClickListener(R.id.occupation_recycler_item_collect);
    }
}
