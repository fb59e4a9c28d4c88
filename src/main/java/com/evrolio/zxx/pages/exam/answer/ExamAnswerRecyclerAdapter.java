/*
 * Binds each answer option of an exam question into a row of a list through BaseQuickAdapter,
 * whose convert callback picks one of two renderings by the question type fixed at construction.
 * Types 1 and 2 show the option's title and content text. Type 3 hides the text and shows an image
 * instead, and that image depends on whether the row is at adapter position 0. In both renderings
 * the item's selected flag switches the row between a highlighted and a plain background, so
 * refreshing rows after that flag changes is what updates their look.
 */
package com.evrolio.zxx.pages.exam.answer;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.exam.question.ExamQuestionItemModle;

import java.util.List;

public class ExamAnswerRecyclerAdapter extends BaseQuickAdapter<ExamQuestionItemModle, BaseViewHolder> {

    private Activity activity;
    /**
     * Only the values 1, 2 and 3 lead to any binding; for any other value convert does nothing,
     * and rows keep whatever their views already show.
     */
    private int questionType = -1;

    public ExamAnswerRecyclerAdapter(int layoutResId, List<ExamQuestionItemModle> data,
                                     Activity activity,int questionType) {
        super(layoutResId, data);
        this.activity = activity;
        this.questionType = questionType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionItemModle item) {
        switch (questionType){
            case 1:
            case 2:
                changeToSelectType(helper,item);
                break;
            case 3:
                changeToJudgeType(helper,item);
                break;
        }

    }

    private void changeToSelectType(BaseViewHolder helper,ExamQuestionItemModle item){
        LinearLayout lineView = helper.getView(R.id.exam_answer_recycler_item_view);
        TextView titleView = helper.getView(R.id.exam_answer_recycler_item_title);
        TextView contentView = helper.getView(R.id.exam_answer_recycler_item_content);
        ImageView judgeView = helper.getView(R.id.exam_answer_recycler_item_img);

        // The shared row layout holds both text views and the image, so this rendering must show
        // the texts and hide the image explicitly.
        titleView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        judgeView.setVisibility(View.GONE);

        // Text colours and background are set in both branches, so a reused row that was
        // previously selected is fully reset when bound to an unselected item.
        if (item.isSelected()) {
            titleView.setTextColor(activity.getResources().getColor(R.color.white));
            contentView.setTextColor(activity.getResources().getColor(R.color.white));
            lineView.setBackground(activity.getDrawable(R.drawable.shape_primary_horizontal_translate_light_left_round_sides_no_size));
        } else {
            titleView.setTextColor(activity.getResources().getColor(R.color.text_black));
            contentView.setTextColor(activity.getResources().getColor(R.color.text_black));
            lineView.setBackground(activity.getDrawable(R.drawable.shape_white_bg_textgray_stroke_round_sides_no_size));
        }
        titleView.setText(item.getItemTitle());
        contentView.setText(item.getContent());

    }

    private void changeToJudgeType(BaseViewHolder helper,ExamQuestionItemModle item){
        LinearLayout lineView = helper.getView(R.id.exam_answer_recycler_item_view);
        TextView titleView = helper.getView(R.id.exam_answer_recycler_item_title);
        TextView contentView = helper.getView(R.id.exam_answer_recycler_item_content);
        ImageView judgeView = helper.getView(R.id.exam_answer_recycler_item_img);

        titleView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        judgeView.setVisibility(View.VISIBLE);
        // The row's adapter position, not the item, decides the image: position 0 gets the first
        // label and the "right_" drawables, and every other position gets the second label and the
        // "wrong_" drawables.
        judgeView.setContentDescription(helper.getAdapterPosition() == 0 ? "对" : "错");

        // In each branch the white drawable goes with the highlighted background and the black one
        // with the plain background, matching the white and black text colours of the select
        // rendering.
        if (helper.getAdapterPosition() == 0) {
            if (item.isSelected()) {
                judgeView.setImageDrawable(activity.getDrawable(R.drawable.right_white));
                lineView.setBackground(activity.getDrawable(R.drawable.shape_primary_horizontal_translate_light_left_round_sides_no_size));
            } else {
                judgeView.setImageDrawable(activity.getDrawable(R.drawable.right_black));
                lineView.setBackground(activity.getDrawable(R.drawable.shape_white_bg_textgray_stroke_round_sides_no_size));
            }
        } else {
            if (item.isSelected()) {
                judgeView.setImageDrawable(activity.getDrawable(R.drawable.wrong_white));
                lineView.setBackground(activity.getDrawable(R.drawable.shape_primary_horizontal_translate_light_left_round_sides_no_size));
            } else {
                judgeView.setImageDrawable(activity.getDrawable(R.drawable.wrong_black));
                lineView.setBackground(activity.getDrawable(R.drawable.shape_white_bg_textgray_stroke_round_sides_no_size));
            }
        }

    }
}
