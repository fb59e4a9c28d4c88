/*
 * Holds one top-level group row of the recommendation result list. It copies only the name from a
 * FieldModle and can carry SubItemModle children through its expandable base class.
 */
package com.evrolio.zxx.pages.recommend.result.adapter.ItemModle;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.foundation.FieldModle;

public class ItemModle extends AbstractExpandableItem<SubItemModle> implements MultiItemEntity {

    private String name;

    public ItemModle() {
    }

    /**
     * Returns this so a new instance can be filled and added in one expression; only the name is
     * kept, not the FieldModle itself.
     */
    public ItemModle fromFieldModle(FieldModle modle) {
        this.name = modle.getName();
        return this;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        // The layout id doubles as the view type and must match the key the adapter registers with
        // addItemType.
        return R.layout.recommend_result_recycler_item;
    }

    @Override
    public int getLevel() {
        // Level 0 marks this as the top tier of the expandable list.
        return 0;
    }
}
