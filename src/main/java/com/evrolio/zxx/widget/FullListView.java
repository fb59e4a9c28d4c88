/*
 * A ListView that measures tall enough to show every row, so it can sit inside a ScrollView and
 * scroll with it.
 */
package com.evrolio.zxx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在ScrollView中的ListView(按全部条目的高度显示，随外层一起滚动)
 */
public class FullListView extends ListView {

    public FullListView(Context context) {
        super(context);
    }

    public FullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The top two bits of a MeasureSpec hold the mode, so Integer.MAX_VALUE >> 2 is the largest
     * size that fits. With AT_MOST and that size, ListView adds up the heights of all rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //外层不限高度时ListView只量出一个条目的高度
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
