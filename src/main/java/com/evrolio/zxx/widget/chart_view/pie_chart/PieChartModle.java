/*
 * Holds one pie slice: a title, a value, a colour int with a drawable, and outer and inner sweep
 * amounts derived from the value. calculateRadians must run before updateCurrentRadians, because
 * the latter only scales the stored totals; until then the current amounts stay zero.
 */
package com.evrolio.zxx.widget.chart_view.pie_chart;

import android.graphics.drawable.Drawable;
import android.util.Pair;

public class PieChartModle {

    private String title;
    private float value;

    private int color;
    private Drawable colorShape;

    private float outerRadians;
    private float innerRadians;

    private float currentOuterRadians = 0;
    private float currentInnerRadians = 0;

    public PieChartModle(String title, float value, Pair<Integer, Drawable> color) {
        this.title = title;
        this.value = value;

        // The pair's first element is the colour and the second the drawable; a null pair throws
        // here.
        this.color = color.first;
        this.colorShape = color.second;
    }


    public void calculateRadians(float outerRadians, float innerRadians) {
        // Treats the arguments as amounts per unit of value; for example, 3.6 with a value of 25
        // gives 90.
        this.outerRadians = outerRadians * value;
        this.innerRadians = innerRadians * value;
    }

    public void updateCurrentRadians(float value_y) {
        // Scales the stored totals by value_y; for example, 0.5 on a total of 90 gives 45.
        currentOuterRadians = outerRadians * value_y;
        currentInnerRadians = innerRadians * value_y;
    }

    public String getTitle() {
        return title;
    }

    public float getValue() {
        return value;
    }

    public float getOuterRadians() {
        return outerRadians;
    }

    public float getInnerRadians() {
        return innerRadians;
    }

    public float getCurrentOuterRadians() {
        return currentOuterRadians;
    }

    public float getCurrentInnerRadians() {
        return currentInnerRadians;
    }

    public int getColor() {
        return color;
    }

    public Drawable getColorShape() {
        return colorShape;
    }
}
