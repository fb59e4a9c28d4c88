/*
 * Child-row model that keeps a reference to a whole RequirementModle; fromRequirementModle stores
 * it and returns this for chaining, and the row's view type is its own layout resource id.
 */
package com.evrolio.zxx.pages.certificate.detail.sub_page.requirement_part.ItemModle;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.certificate.RequirementModle;

public class SubItemModle implements MultiItemEntity {

	private RequirementModle requirementModle;

	public SubItemModle fromRequirementModle(RequirementModle requirementModle){
		this.requirementModle=requirementModle;

		return this;
	}

	public RequirementModle getRequirementModle() {
		return requirementModle;
	}

	@Override
	public int getItemType() {
		return R.layout.requirement_recycler_subitem;
	}
}
