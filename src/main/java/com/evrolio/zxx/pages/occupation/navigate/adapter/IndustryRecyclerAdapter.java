/*
 * Binds each IndustryModle to a row with a title and a selection indicator. Names longer than
 * eight characters are split onto two lines. The model's selected flag picks between bold
 * primary-colored text with the indicator shown, and normal black text with it hidden. The
 * Activity passed in supplies the resources for both colors.
 */
package com.evrolio.zxx.pages.occupation.navigate.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.foundation.IndustryModle;

import java.util.List;

public class IndustryRecyclerAdapter extends BaseQuickAdapter<IndustryModle, BaseViewHolder>
{
	private Activity activity;
	
	public IndustryRecyclerAdapter(int layoutResId, List<IndustryModle> data, Activity activity)
	{
		super(layoutResId, data);
		this.activity = activity;
	}

	@Override
	protected void convert(BaseViewHolder helper, IndustryModle modle)
	{
		TextView titleView = helper.getView(R.id.industry_recycler_item_title);                         // 标题
		View indicatorView = helper.getView(R.id.industry_recycler_item_indicator);                     // 选中指示器
		
		// Only the first eight characters stay on the first line. A ten-character name becomes
		// eight characters, a newline, then the last two, while a name of exactly eight stays on
		// one line.
		if(modle.getName().length() > 8)
		{
			titleView.setText(modle.getName().substring(0, 8) + "\n" + modle.getName().substring(8, modle.getName().length()));
		}
		else
		{
			titleView.setText(modle.getName());
		}
		
		// Both branches set the typeface, color and indicator, because a recycled holder would
		// otherwise keep the previous row's style.
		if(modle.isSelected())
		{
			// 选中状态
			titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			titleView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
			indicatorView.setVisibility(View.VISIBLE);
		}
		else
		{
			// 未选中状态
			titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			titleView.setTextColor(activity.getResources().getColor(R.color.text_black));
			indicatorView.setVisibility(View.GONE);
		}
	}
}
