/*
 * Binds each OccupationModle to a row that shows a circular icon loaded by Glide and the
 * occupation name. The Activity passed to the constructor serves both the outline provider and the
 * Glide request.
 */
package com.evrolio.zxx.pages.certificate.detail.sub_page.value_part;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.outline_provider.CircleProvider;
import com.evrolio.zxx.modle.foundation.OccupationModle;
import com.evrolio.zxx.utils.glide_options.GlideOptionUtil;

import java.util.List;

public class ValueRecyclerAdapter extends BaseQuickAdapter<OccupationModle, BaseViewHolder> {

	private Activity activity;

	public ValueRecyclerAdapter(int layoutResId, List<OccupationModle> data,Activity activity) {
		super(layoutResId, data);
		this.activity=activity;
	}

	@Override
	protected void convert(BaseViewHolder helper, OccupationModle item) {
		// The outline and the clip are set on every bind, before Glide loads into the view, so the
		// icon is drawn cropped to the CircleProvider shape.
		ImageView imageView = helper.getView(R.id.value_recycler_item_img);
		imageView.setOutlineProvider(new CircleProvider(activity));
		imageView.setClipToOutline(true);
		Glide.with(activity).load(item.getImg()).apply(GlideOptionUtil.getOccupationIconOption()).into(imageView);

		helper.setText(R.id.value_recycler_item_title, item.getName());
	}
}
