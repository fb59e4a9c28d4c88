/*
 * Listener for item scroll events, receiving the parent, a state, position and offset.
 */
package com.evrolio.zxx.widget.scroll_view;

import android.view.ViewGroup;

public interface ScrollCallBack {
    /**
     * ParentRecyclerView Item的滑动事件分发
     */
    void onParentScroll(ViewGroup parent, int state, int position, float offset);
}
