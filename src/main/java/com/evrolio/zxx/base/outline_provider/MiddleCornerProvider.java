/*
 * Outline provider that gives a view a rounded rectangle over its full bounds with an 8dp corner
 * radius.
 */
package com.evrolio.zxx.base.outline_provider;

import android.content.Context;
import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 中圆角矩形轮廓(8dp)
 */
public class MiddleCornerProvider extends ViewOutlineProvider {

    private static final float CornerDp = 8f;

    private final float radius;

    public MiddleCornerProvider(Context context) {
        // Converted to pixels once, using the context's display metrics; at density 2.0 the radius
        // is 16px.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CornerDp,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
