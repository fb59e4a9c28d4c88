/*
 * Draws each occupation row with a circular icon loaded through Glide, the name, a heart showing
 * the collected state, a rich-text introduction and a rating bar. The heart is registered as a
 * child view click. Taps on it therefore reach the item child click listener rather than the row
 * click listener.
 */
package com.evrolio.zxx.pages.occupation.list;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.outline_provider.CircleProvider;
import com.evrolio.zxx.modle.foundation.OccupationModle;
import com.evrolio.zxx.utils.glide_options.GlideOptionUtil;
import com.evrolio.zxx.utils.ritch_text.RitchTextParseUtil;

import java.util.List;

public class OccupationRecyclerAdapter extends BaseQuickAdapter<OccupationModle, BaseViewHolder> {

    /**
     * Used for Glide, for loading drawables, for the outline provider and for rich-text parsing.
     */
    private Activity activity;

    public OccupationRecyclerAdapter(int layoutResId, List<OccupationModle> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OccupationModle item) {
        ImageView imgView = (ImageView) helper.getView(R.id.occupation_recycler_item_img);
        // The provider's outline together with setClipToOutline clips the image; a new provider is
        // attached on every bind.
        imgView.setOutlineProvider(new CircleProvider(activity));
        imgView.setClipToOutline(true);
        Glide.with(activity)
                .load(item.getImg())
                .apply(GlideOptionUtil.getOccupationIconOption())
                .into(imgView);

        helper.setText(R.id.occupation_recycler_item_title, item.getName());

        ImageView heart = (ImageView) helper.getView(R.id.occupation_recycler_item_collect);
        // Both branches set a drawable because rows are recycled; without the else, a reused row
        // could keep an earlier row's heart.
        if (item.isCollected()) {
            heart.setImageDrawable(activity.getDrawable(R.drawable.heart_primary));
        } else {
            heart.setImageDrawable(activity.getDrawable(R.drawable.heart_gray));
        }

        TextView introView = (TextView) helper.getView(R.id.occupation_recycler_item_introduction);
        RitchTextParseUtil.parseTarget(activity, item.getIntroduction(), introView);
        RatingBar hotPoint = (RatingBar) helper.getView(R.id.occupation_recycler_item_hotpoint);
        hotPoint.setRating(item.getHotPoint());
        // The heart must be registered on each bind so that taps on it are delivered to the child
        // click listener.
        helper.addOnClickListener(R.id.occupation_recycler_item_collect);
    }
}
