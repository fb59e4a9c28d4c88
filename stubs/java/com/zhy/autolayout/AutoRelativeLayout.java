// Stand-in for AutoLayout (com.zhy.autolayout, not served by the registry): a RelativeLayout whose children's
// layout_width / layout_height written in px are scaled from the design size (see AutoUtils).
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zhy.autolayout.utils.AutoUtils;

public class AutoRelativeLayout extends RelativeLayout {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isInEditMode()) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getLayoutParams() instanceof LayoutParams) {
                    ((LayoutParams) child.getLayoutParams()).adapt(child);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {
        private final boolean widthInPx;
        private final boolean heightInPx;
        private boolean adapted;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            widthInPx = isPx(attrs, "layout_width");
            heightInPx = isPx(attrs, "layout_height");
        }

        private static boolean isPx(AttributeSet attrs, String name) {
            String value = attrs == null ? null : attrs.getAttributeValue(ANDROID, name);
            return value != null && value.endsWith("px");
        }

        void adapt(View child) {
            if (adapted) {
                return;
            }
            adapted = true;
            // Only px layout_width and layout_height are scaled here; the library also scales px
            // margins, padding, text size and minimum and maximum sizes.
            if (widthInPx && width > 0) {
                width = AutoUtils.getPercentWidthSize(child.getContext(), width);
            }
            if (heightInPx && height > 0) {
                height = AutoUtils.getPercentHeightSize(child.getContext(), height);
            }
        }
    }
}
