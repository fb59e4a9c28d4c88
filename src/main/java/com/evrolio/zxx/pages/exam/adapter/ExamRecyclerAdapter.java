/*
 * Draws the answer card as a vertical list of question types. Each row shows the type name and,
 * below it, a six-column grid of that type's questions built with ExamGridRecyclerAdapter. A tap
 * on a grid cell is sent to MultipleReclcerCallBack together with the row position, the cell
 * position and that question's id.
 */
package com.evrolio.zxx.pages.exam.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClicker;
import com.evrolio.zxx.modle.exam.card.ExamCardQuestionItemModle;
import com.evrolio.zxx.modle.exam.card.ExamCardQuestionTypeModle;

import java.util.List;

/**
 * 答题卡分类用的Adapter
 */

public class ExamRecyclerAdapter extends BaseQuickAdapter<ExamCardQuestionTypeModle, BaseViewHolder> {
    private Context context;
    private MultipleReclcerCallBack callBack;

    public ExamRecyclerAdapter(MultipleReclcerCallBack callBack, int layoutResId, @Nullable List<ExamCardQuestionTypeModle> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamCardQuestionTypeModle item) {
        // Only the type with index 0 hides its top view. The code never sets that view visible
        // again.
        if (item.getIndex() == 0) {
            helper.getView(R.id.exam_recycler_item_topview).setVisibility(View.GONE);
        }

        helper.setText(R.id.exam_recycler_item_title, item.getTypeName());

        RecyclerView recyclerView = helper.getView(R.id.exam_recycler_item_recycler);
        // A new grid adapter and layout manager are created each time a row is bound.
        ExamGridRecyclerAdapter gridRecyclerAdapter = new ExamGridRecyclerAdapter(R.layout.exam_grid_recycler_item, item.getQuestionList(), context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        recyclerView.setAdapter(gridRecyclerAdapter);
        gridRecyclerAdapter.bindToRecyclerView(recyclerView);

        gridRecyclerAdapter.setOnItemClickListener(new RecyclerItemClicker(true, new RecyclerItemClickCallBack() {
            @Override
            public void onRecyclerItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the cell index inside this row's grid, so it indexes this type's own
                // question list.
                ExamCardQuestionItemModle itemModle = item.getQuestionList().get(position);
                // The row position is read when the tap happens. For example, tapping the third
                // cell of the second row sends (1, 2, questionId).
                callBack.onSubItemClick(helper.getAdapterPosition(), position, itemModle.getQuestionId());
            }
        }));
    }
}
