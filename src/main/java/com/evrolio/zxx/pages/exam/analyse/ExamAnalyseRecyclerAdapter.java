/*
 * Renders one answer option per row in the analysis page, showing the option title followed by a
 * dot and the option text underneath.
 */
package com.evrolio.zxx.pages.exam.analyse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.exam.question.ExamQuestionItemModle;

import java.util.List;

/**
 * 解析页面选项列表用的Adapter
 */

public class ExamAnalyseRecyclerAdapter extends BaseQuickAdapter<ExamQuestionItemModle, BaseViewHolder> {

    public ExamAnalyseRecyclerAdapter(int layoutResId, @Nullable List<ExamQuestionItemModle> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionItemModle item) {

        TextView titleText = helper.getView(R.id.exam_analyse_recycler_item_title);
        TextView contentText = helper.getView(R.id.exam_analyse_recycler_item_content);

        // Both views are set visible on every bind, so a recycled row always shows both, whatever
        // state it had before.
        titleText.setVisibility(View.VISIBLE);
        contentText.setVisibility(View.VISIBLE);

        // A title of "A" is displayed as "A.".
        titleText.setText(item.getItemTitle() + ".");
        contentText.setText(item.getContent());

    }


}
