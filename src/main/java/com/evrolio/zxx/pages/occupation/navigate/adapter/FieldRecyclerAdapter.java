/*
 * Binds each FieldModle to a numbered list row: the row shows its one-based position and the
 * model's name, and a divider appears above every row except the first.
 */
package com.evrolio.zxx.pages.occupation.navigate.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.foundation.FieldModle;

import java.util.List;

public class FieldRecyclerAdapter extends BaseQuickAdapter<FieldModle, BaseViewHolder>
{
	private Activity activity;
	
	public FieldRecyclerAdapter(int layoutResId, List<FieldModle> data, Activity activity)
	{
		super(layoutResId, data);
		this.activity = activity;
	}

	@Override
	protected void convert(BaseViewHolder helper, FieldModle modle)
	{
		View lineView = helper.getView(R.id.field_recycler_item_line);      // 分割线
		// Position 0 hides the divider so the list starts without a line. Holders are recycled, so
		// the else branch must set the divider back to VISIBLE when a reused holder lands on a
		// later row.
		if (helper.getAdapterPosition() == 0)
		{
			lineView.setVisibility(View.GONE);
		}
		else
		{
			lineView.setVisibility(View.VISIBLE);
		}
		
		// The index is the adapter position plus one, so the row at position 2 shows "3".
		helper.setText(R.id.field_recycler_item_index, (helper.getAdapterPosition() + 1) + "");
		helper.setText(R.id.field_recycler_item_title, modle.getName());
	}
}
