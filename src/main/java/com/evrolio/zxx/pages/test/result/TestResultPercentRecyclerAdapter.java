/*
 * Fills each legend row of the test result chart with the item's color shape, its title, and its
 * share of the whole as a rounded percentage.
 */
package com.evrolio.zxx.pages.test.result;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.widget.chart_view.pie_chart.PieChartModle;

import java.util.List;

/**
 * 测评结果页各类型占比图例的adapter
 */
public class TestResultPercentRecyclerAdapter extends BaseQuickAdapter<PieChartModle, BaseViewHolder> {

    private Activity activity;

    public TestResultPercentRecyclerAdapter(int layoutResId, List<PieChartModle> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PieChartModle item) {
        //图例颜色(与饼图对应)
        View colorView = helper.getView(R.id.test_result_recycler_item_color);
        colorView.setBackground(item.getColorShape());

        //类型名称
        helper.setText(R.id.test_result_recycler_item_title, item.getTitle());

        //占比
        int percent = Math.round(item.getValue() * 100);
        // The value is a fraction: 0.256 becomes 26%, and since Math.round rounds halves up, 0.125
        // gives 13%.
        helper.setText(R.id.test_result_recycler_item_percent, percent + "%");
    }
}
