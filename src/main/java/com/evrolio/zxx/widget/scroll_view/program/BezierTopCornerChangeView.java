/*
 * Fills the whole view with one color and rounds its two top corners with quadratic Bezier curves
 * whose depth follows a percentage. Each constructor reads the color and radius, or keeps the
 * defaults, before building the paint. onDraw rebuilds the path from cornerRadius and
 * currentYPercent on every pass. Callers drive the effect through updateYPercent, which stores the
 * value and requests a redraw, while initYPercent only stores it for the next draw.
 */
package com.evrolio.zxx.widget.scroll_view.program;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.evrolio.zxx.R;

/**
 * 手绘贝塞尔曲线实现顶部圆角背景随百分比变化的效果
 */


public class BezierTopCornerChangeView extends View {

    //默认背景色，白色
    private int color;
    //画笔
    private final Paint painter;
    //圆角半径
    private float cornerRadius = 48.0f;
    /**
     * 当前y轴绘制百分比
     */
    private float currentYPercent = 1.0f;

    public BezierTopCornerChangeView(Context context) {

        super(context);
        // The one-argument constructor reads no attributes, so color is white and cornerRadius
        // keeps its 48 default.
        color = getResources().getColor(R.color.white);
        painter = new Paint();
        initPaint();
    }

    public BezierTopCornerChangeView(Context context, AttributeSet attrs) {

        super(context, attrs);
        // Attributes must be read before initPaint, which copies color into the paint.
        initAttrs(context, attrs, 0, 0);
        painter = new Paint();
        initPaint();
    }

    public BezierTopCornerChangeView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr, 0);
        painter = new Paint();
        initPaint();
    }

    public BezierTopCornerChangeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs, defStyleAttr, defStyleRes);
        painter = new Paint();
        initPaint();
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BezierTopCornerChangeView, defStyleAttr, defStyleRes);
        color = typedArray.getColor(R.styleable.BezierTopCornerChangeView_bezierFillColor, context.getResources().getColor(R.color.white));
        cornerRadius = typedArray.getDimension(R.styleable.BezierTopCornerChangeView_bezierCornerRadius, 48.0f);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Under an AT_MOST height spec the view is exactly one corner tall, with the radius
        // truncated to whole pixels, so 48.7 becomes 48.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            setMeasuredDimension(getMeasuredWidth(), (int) cornerRadius);
        }
    }

    private void initPaint() {

        painter.setColor(color);
        painter.setStyle(Paint.Style.FILL);
        //设置抗锯齿
        painter.setAntiAlias(true);
    }

    public void initYPercent(float yPercent) {

        this.currentYPercent = yPercent;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        //当前y轴的绘制高度
        float currentY = cornerRadius * currentYPercent;

        // The side curves end at y = cornerRadius * currentYPercent, so with radius 48 and 0.5
        // they end at y 24. At 0 each curve ends at its own start height and the top corners come
        // out square.
        Path path = new Path();
        path.moveTo(cornerRadius, 0);
        path.quadTo(0, 0, 0, currentY);
        path.lineTo(0, getMeasuredHeight());
        path.lineTo(getMeasuredWidth(), getMeasuredHeight());
        path.lineTo(getMeasuredWidth(), currentY);
        path.quadTo(getMeasuredWidth(), 0, getMeasuredWidth() - cornerRadius, 0);
        path.close();
        canvas.drawPath(path, painter);
    }

    /**
     * 改变y轴百分比，进行绘制
     *
     * @param yPercent
     */
    public void updateYPercent(float yPercent) {

        this.currentYPercent = yPercent;
        invalidate();
    }
}
