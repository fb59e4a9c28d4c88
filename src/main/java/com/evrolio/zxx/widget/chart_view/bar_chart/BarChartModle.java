/*
 * Holds the data of a grouped bar chart as given: legend entries, one bar list per x label, the
 * unit and the y gridline count. On construction it finds the largest bar value and a whole-number
 * y step from it.
 */
package com.evrolio.zxx.widget.chart_view.bar_chart;

import android.graphics.drawable.Drawable;
import android.util.Pair;

import java.util.List;

public class BarChartModle {
    private int YNumber; // y轴个数
    private final List<Pair<String, Drawable>> titleList;   // key图列表 key:字符串表示 value:表示形状
    private final List<Pair<String, List<BarModle>>> itemList; // 图表列表  key:x轴标签 value：对应的柱子列表
    /**
     * Starts at 0, so negative values never raise it and an empty list leaves it 0.
     */
    private float maxValue = 0;
    private String unit; // 单位
    private int YStep; // y轴步长

    public BarChartModle(int YNumber, List<Pair<String, Drawable>> titleList, List<Pair<String, List<BarModle>>> itemList, String unit) {
        this.YNumber = YNumber;
        this.titleList = titleList;
        this.itemList = itemList;
        this.unit = unit;
        initDatas();
    }

    public void initDatas() {
        for (Pair<String, List<BarModle>> item : itemList)
            for (BarModle subItem : item.second)
                if (subItem.getValue() > maxValue)
                    maxValue = subItem.getValue();
        int integerPart = (int) Math.ceil(maxValue);
        // At least one gap, so a YNumber of 0 or 1 still divides safely.
        int gaps = Math.max(1, YNumber - 1);
        // Ceiling division of the rounded-up maximum by the gaps: maximum 17.3 with YNumber 5
        // gives 18 over 4 gaps, so (18 + 3) / 4 = 5.
        YStep = (integerPart + gaps - 1) / gaps;
    }

    public int getYNumber() {
        return YNumber;
    }

    public List<Pair<String, Drawable>> getTitleList() {
        return titleList;
    }

    public List<Pair<String, List<BarModle>>> getItemList() {
        return itemList;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public String getUnit() {
        return unit;
    }

    public int getYStep() {
        return YStep;
    }
}
