/*
 * Receives clicks on a text switcher, with the index of the clicked entry.
 */
package com.evrolio.zxx.widget.marquee_view;

public interface TextSwitcherClickCallBack {
    void onSwitcherClick(int index);
}
