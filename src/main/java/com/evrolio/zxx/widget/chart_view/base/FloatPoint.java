/*
 * A mutable pair of float coordinates with public fields.
 */
package com.evrolio.zxx.widget.chart_view.base;

/**
 * 浮点坐标点
 */
public class FloatPoint {
    public float x;
    public float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
