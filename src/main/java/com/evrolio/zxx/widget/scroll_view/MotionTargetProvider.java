/*
 * Supplies the view that receives motion, plus a ScrollContentView target for content.
 */
package com.evrolio.zxx.widget.scroll_view;

import android.view.View;

public interface MotionTargetProvider {
    View getMotionTarget();
    ScrollContentView getContentMotionTarget();
}
