/*
 * Renders each option of a test question as a row with a label and content, coloured by the
 * option's selected flag. Colours and drawables are read from the activity passed to the
 * constructor.
 */
package com.evrolio.zxx.pages.test.questions.adapter;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.test.TestSelectItemModle;

import java.util.List;

/**
 * 测评题选项的adapter
 */
public class TestQuestionRecyclerAdapter extends BaseQuickAdapter<TestSelectItemModle, BaseViewHolder> {

    private Activity activity;

    public TestQuestionRecyclerAdapter(int layoutResId, List<TestSelectItemModle> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestSelectItemModle item) {
        // Either branch below sets both text colours and the background, so a recycled row never
        // keeps the look of a previously bound option.
        LinearLayout lineView = helper.getView(R.id.test_question_recycler_item_view);
        TextView titleView = helper.getView(R.id.test_question_recycler_item_title);
        TextView contentView = helper.getView(R.id.test_question_recycler_item_content);

        //选中状态
        if (item.isSelected()) {
            titleView.setTextColor(activity.getResources().getColor(R.color.white));
            contentView.setTextColor(activity.getResources().getColor(R.color.white));
            lineView.setBackground(activity.getDrawable(R.drawable.shape_primary_horizontal_translate_light_left_round_sides_no_size));
        } else {
            titleView.setTextColor(activity.getResources().getColor(R.color.text_black));
            contentView.setTextColor(activity.getResources().getColor(R.color.text_black));
            lineView.setBackground(activity.getDrawable(R.drawable.shape_white_bg_textgray_stroke_round_sides_no_size));
        }
        //选项序号(A/B/C...)与内容
        titleView.setText(item.getItemTitle());
        // Label and content are taken from the model on every bind, so a row matches its model
        // after notifyDataSetChanged.
        contentView.setText(item.getContent());
    }
}
