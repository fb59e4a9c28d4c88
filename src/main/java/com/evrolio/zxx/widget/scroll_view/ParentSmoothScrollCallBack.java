/*
 * Notified when a smooth scroll ends, with an int currentTypes value.
 */
package com.evrolio.zxx.widget.scroll_view;

public interface ParentSmoothScrollCallBack {
    void onScrollFinished(int currentTypes);
}
