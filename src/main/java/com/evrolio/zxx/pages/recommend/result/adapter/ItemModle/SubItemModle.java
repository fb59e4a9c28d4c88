/*
 * Wraps one OccupationModle as a second-tier row of the recommendation result list, with the
 * occupation card layout as its view type.
 */
package com.evrolio.zxx.pages.recommend.result.adapter.ItemModle;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.foundation.OccupationModle;

public class SubItemModle implements MultiItemEntity {

    private OccupationModle occupationModle;

    @Override
    public int getItemType() {
        // The layout id serves as the view type and must equal the key passed to addItemType in
        // the adapter.
        return R.layout.occupation_recycler_item;
    }

    public SubItemModle() {
    }

    /**
     * Keeps the reference as given and returns this for chaining; it must be set before binding,
     * since the adapter reads the occupation's fields directly.
     */
    public SubItemModle fromOccupationModle(OccupationModle occupationModle) {
        this.occupationModle = occupationModle;
        return this;
    }

    public OccupationModle getOccupationModle() {
        return occupationModle;
    }
}
