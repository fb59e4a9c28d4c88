/*
 * Receives a click on a child view inside a list row, with adapter and position.
 */
package com.evrolio.zxx.base.recycler_item_clicker;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface RecyclerItemChildClickCallBack {
    void onRecyclerItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
