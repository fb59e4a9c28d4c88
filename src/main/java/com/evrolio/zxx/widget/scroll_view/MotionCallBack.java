/*
 * Listener that receives each touch event's motion as it happens.
 */
package com.evrolio.zxx.widget.scroll_view;

import android.view.MotionEvent;

public interface MotionCallBack {
    /**
     * touch事件的移动通知
     */
    void onMotionChange(MotionEvent event);
}
