/*
 * Holds one axis of a radar chart: a value, its maximum, the axis's start and end points, evenly
 * spaced tick points along it, and an animated current point. initPoints must run before
 * updateCurrentPoint, which reads the start and end points it sets. initTitlePosition stores label
 * layout, and the getters expose everything for drawing.
 */
package com.evrolio.zxx.widget.chart_view.radar_chart;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.evrolio.zxx.widget.chart_view.base.FloatPoint;

import java.util.ArrayList;
import java.util.List;

public class RadarChartModle {
    private String title;
    private float value;
    /**
     * Axis maximum; value/endValue is the fraction of the axis the current point may reach.
     */
    private float endValue;
    private Bitmap icon;
    private boolean haveIcon = false;
    private FloatPoint currentPoint;
    private FloatPoint startPoint;
    private FloatPoint endPoint;
    private List<FloatPoint> points = new ArrayList<>();

    private RectF rectF;//图标坐标
    private float textX;
    private float textY;

    public RadarChartModle(boolean haveIcon,float value,float endValue,String title, Bitmap icon) {
        this.haveIcon=haveIcon;
        this.value = value;
        this.endValue=endValue;
        this.title = title;
        this.icon = icon;
    }

    public void initPoints(int bigNumber, FloatPoint startPoint, FloatPoint endPoint) {
        this.startPoint = startPoint;
        this.currentPoint = startPoint;
        this.endPoint = endPoint;

        // Splits the axis into bigNumber-1 equal steps, e.g. bigNumber 5 and start (0,0), end
        // (100,0) give avgX 25 and points at 25, 50, 75, 100.
        float avgX = ((float) endPoint.x - (float) startPoint.x) / (bigNumber - 1);
        float avgY = ((float) endPoint.y - (float) startPoint.y) / (bigNumber - 1);
        // Index 0 is null so index x matches step x; readers must skip it.
        points.add(null);
        for (int x = 1; x < bigNumber; x++) {
            points.add(new FloatPoint(startPoint.x + avgX * x, startPoint.y + avgY * x));
        }
    }

    /**
     * Moves the current point along the axis by animation progress percent, clamped to
     * value/endValue, e.g. value 30, endValue 60, percent 0.8 clamps to 0.5, halfway along.
     */
    public void updateCurrentPoint(float percent){
        float chartWidth=endPoint.x-startPoint.x;
        float chartHeigh=endPoint.y-startPoint.y;
        float thisValePercent=value/endValue;
        if(percent>thisValePercent){percent=thisValePercent;}
        float endY = chartHeigh * percent+ startPoint.y;
        float endX = chartWidth * percent + startPoint.x;
        this.currentPoint = new FloatPoint(endX, endY);
    }

    /**
     * Stores icon rectangle and text coordinates computed elsewhere, unchanged.
     */
    public void initTitlePosition(RectF rectF,float textX,float textY){
        this.rectF=rectF;
        this.textX=textX;
        this.textY=textY;
    }

    public String getTitle() {
        return title;
    }

    public float getValue() {
        return value;
    }

    public FloatPoint getCurrentPoint() {
        return currentPoint;
    }

    public FloatPoint getStartPoint() {
        return startPoint;
    }

    public FloatPoint getEndPoint() {
        return endPoint;
    }

    public float getEndValue() {
        return endValue;
    }

    public List<FloatPoint> getPoints() {
        return points;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public boolean isHaveIcon() {
        return haveIcon;
    }

    public RectF getRectF() {
        return rectF;
    }

    public float getTextX() {
        return textX;
    }

    public float getTextY() {
        return textY;
    }
}
