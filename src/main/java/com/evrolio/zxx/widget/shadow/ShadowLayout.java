/*
 * Draws a white rounded card with a drop shadow behind its children. The constructor sets the
 * sizes in dp, builds a shadow-layer paint and pads every side by blur plus offset. onSizeChanged
 * insets the card by the same amount, and onDraw paints it before the children.
 */
package com.evrolio.zxx.widget.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * 带阴影的FrameLayout(在内容四周留出阴影空间，绘制白色圆角背景和阴影)
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowRect = new RectF();

    private float shadowRadius;//阴影范围
    private float shadowOffsetY;//阴影下移
    private float cornerRadius;//圆角

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowRadius = dp(6);
        shadowOffsetY = dp(2);
        cornerRadius = dp(8);

        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(shadowRadius, 0, shadowOffsetY, Color.parseColor("#26000000"));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            //硬件加速下不支持绘制阴影
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        // ViewGroups skip onDraw by default, so without this the card and its shadow are never
        // painted.
        setWillNotDraw(false);

        //留出阴影空间
        int space = (int) (shadowRadius + shadowOffsetY);
        // Blur radius plus offset is added to each side on top of any padding already set from
        // attributes, e.g. 6dp + 2dp = 16px at density 2.
        setPadding(getPaddingLeft() + space, getPaddingTop() + space,
                getPaddingRight() + space, getPaddingBottom() + space);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float space = shadowRadius + shadowOffsetY;
        // Uses the same inset as the padding, so at density 2 a 200x100 view gets its card at
        // (16,16)-(184,84).
        shadowRect.set(space, space, w - space, h - space);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
        super.onDraw(canvas);
    }
}
