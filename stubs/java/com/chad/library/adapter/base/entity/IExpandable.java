// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry): an item with sub items that can be expanded.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    //层级，0 为最外层
    int getLevel();
}
