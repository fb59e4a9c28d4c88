/*
 * Holds one bar of a bar chart: its value, the drawable that paints it and the rectangle it fills.
 * initRect sets the bar's left and right edges, its baseline and the pixel height that endValue
 * maps to. updateCurrentRect then raises the top edge for an animation fraction, capped at the
 * bar's own share. As a result, all bars grow at the same rate and each stops at its own value.
 * initTitle builds the label from the value and a unit.
 */
package com.evrolio.zxx.widget.chart_view.bar_chart;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class BarModle {
    private float value;
    private Drawable shape;
    private Rect rect = new Rect();
    private String title;
    private float endValue;
    private Float leftX;
    private Float rightX;
    private Float bottomY;
    private Float currentY;
    private int yLength;

    public BarModle(float value, Drawable shape) {
        this.value = value;
        this.shape = shape;
    }

    public void initRect(float endValue, float leftX, float rightX, float startY, int yAxisHeight) {
        this.endValue = endValue;
        this.leftX = leftX;
        this.rightX = rightX;
        currentY = startY;
        bottomY = startY;
        yLength = yAxisHeight;
    }

    public void initTitle(String unit) {
        // For example, value 30 with unit "%" gives "30.0%".
        title = "" + value + unit;
    }

    public void updateCurrentRect(float percent) {
        // initRect must run first, because the boxed coordinates are null until then. For example,
        // value 30, endValue 60 and yLength 400 give eachPercent 0.5, so percent 0.8 is clamped to
        // 0.5 and the top edge lands 200 pixels above bottomY.
        float eachPercent = value / endValue;
        if (percent > eachPercent) {
            percent = eachPercent;
        }
        // Screen y grows downward, so the top edge is the baseline minus the bar height.
        currentY = bottomY - percent * yLength;
        rect.set(leftX.intValue(), currentY.intValue(), rightX.intValue(), bottomY.intValue());
    }

    public float getValue() {
        return value;
    }

    public Drawable getShape() {
        return shape;
    }

    public Rect getRect() {
        return rect;
    }

    public float getEndValue() {
        return endValue;
    }

    public Float getLeftX() {
        return leftX;
    }

    public Float getRightX() {
        return rightX;
    }

    public Float getBottomY() {
        return bottomY;
    }

    public Float getCurrentY() {
        return currentY;
    }

    public int getyLength() {
        return yLength;
    }

    public String getTitle() {
        return title;
    }
}
