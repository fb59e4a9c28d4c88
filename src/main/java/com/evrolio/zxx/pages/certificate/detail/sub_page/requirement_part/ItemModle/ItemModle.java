/*
 * Group-row model for an expandable requirement list: fromRequirementModle copies a certificate's
 * name and level name out of a RequirementModle and returns the same instance for chaining, while
 * the expandable-item base class holds the SubItemModle children shown under this row.
 */
package com.evrolio.zxx.pages.certificate.detail.sub_page.requirement_part.ItemModle;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.certificate.RequirementModle;

public class ItemModle extends AbstractExpandableItem<SubItemModle> implements MultiItemEntity {

	private String certificateName;
	private String certificateLevelName;

	public ItemModle fromRequirementModle(RequirementModle modle){
		this.certificateName=modle.getCertificateName();
		this.certificateLevelName=modle.getLevelName();

		return this;
	}

	public String getCertificateName() {
		return certificateName;
	}

	public String getCertificateLevelName() {
		return certificateLevelName;
	}

	/**
	 * The view type is the layout resource id itself, which keeps it distinct from the
	 * SubItemModle row type.
	 */
	@Override
	public int getItemType() {
		return R.layout.requirement_recycler_item;
	}

	/**
	 * Level 0 marks this as the top tier of the expandable list.
	 */
	@Override
	public int getLevel() {
		return 0;
	}
}
