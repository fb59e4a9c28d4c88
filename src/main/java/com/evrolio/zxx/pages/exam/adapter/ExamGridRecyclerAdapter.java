/*
 * Draws one numbered cell per question in an answer-card grid and colours it by the question's
 * state. Each cell's text is the question's list index plus one.
 */
package com.evrolio.zxx.pages.exam.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.exam.card.ExamCardQuestionItemModle;

import java.util.List;

/**
 * 答题卡小格式list用的Adapter
 */

public class ExamGridRecyclerAdapter extends BaseQuickAdapter<ExamCardQuestionItemModle, BaseViewHolder> {
    private Context context;

    public ExamGridRecyclerAdapter(int layoutResId, @Nullable List<ExamCardQuestionItemModle> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamCardQuestionItemModle item) {


        TextView textView = helper.getView(R.id.exam_grid_recycler_item_text);
        // The default branch catches every state other than 1, 2 or 3 and draws black text on a
        // white circle with a gray stroke, even though it is written first. States 1, 2 and 3 draw
        // white text on a green, red or primary-colour background.
        switch (item.getQuestionState()) {
            default:
                textView.setTextColor(context.getResources().getColor(R.color.text_black));
                textView.setBackground(context.getDrawable(R.drawable.shape_white_bg_textgray_stroke_circle));
                break;
            case 1:     //答对
                textView.setTextColor(context.getResources().getColor(R.color.white));
                textView.setBackground(context.getDrawable(R.drawable.shape_green_translate_315_angle));
                break;
            case 2:     //打错了
                textView.setTextColor(context.getResources().getColor(R.color.white));
                textView.setBackground(context.getDrawable(R.drawable.shape_red_translate_315_angle));
                break;
            case 3:     //答过
                textView.setTextColor(context.getResources().getColor(R.color.white));
                textView.setBackground(context.getDrawable(R.drawable.shape_primary_translate_315_angle));
                break;
        }

        // Shows a 1-based number, so indexInList 0 displays "1" and 9 displays "10".
        textView.setText("" + (item.getIndexInList() + 1));
    }
}
