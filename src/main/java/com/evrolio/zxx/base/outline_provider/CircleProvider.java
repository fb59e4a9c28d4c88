/*
 * Outline provider that gives a view the largest circle that fits, centered in its bounds.
 */
package com.evrolio.zxx.base.outline_provider;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 圆形轮廓(配合 setClipToOutline(true) 将视图裁剪为圆形)
 */
public class CircleProvider extends ViewOutlineProvider {

    public CircleProvider(Context context) {
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int size = Math.min(view.getWidth(), view.getHeight());
        // Centers the circle along the longer side; a 200x100 view gets size 100, left 50 and top
        // 0, so the oval spans (50,0) to (150,100).
        int left = (view.getWidth() - size) / 2;
        int top = (view.getHeight() - size) / 2;
        outline.setOval(left, top, left + size, top + size);
    }
}
