/*
 * Binds each test paper model to a list row by picking an icon from the paper's type id and
 * showing its name and question count. It also switches the row's state label and buttons on
 * whether the paper is finished. Clicks on the introduction and the buttons are registered through
 * the holder, so whoever owns the adapter handles them by view id.
 */
package com.evrolio.zxx.pages.test.papers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.test.TestPaperModle;

import java.util.List;

public class TestPaperRecyclerAdapter extends BaseQuickAdapter<TestPaperModle, BaseViewHolder> {
    private Context context;


    public TestPaperRecyclerAdapter(Context context, int layoutResId, List<TestPaperModle> data) {
        super(layoutResId, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestPaperModle item) {
        ImageView imageView = helper.getView(R.id.test_paper_recycler_item_img);
        // Type id 1 gets the area icon and 2 gets the type icon; any other value loads nothing
        // into the image view.
        switch (item.getTypeId()){
            case 1:
                Glide.with(context).load(context.getDrawable(R.drawable.icon_area)).into(imageView);
                break;
            case 2:
                Glide.with(context).load(context.getDrawable(R.drawable.icon_type)).into(imageView);
                break;
        }
        helper.setText(R.id.test_paper_recycler_item_title,item.getName());
        helper.setText(R.id.test_paper_recycler_item_count, item.getQuestionCount()+"  道题");

        TextView resultButton = helper.getView(R.id.test_paper_recycler_item_goresult);
        TextView testButton = helper.getView(R.id.test_paper_recycler_item_gotest);

        // A finished paper shows both buttons, one to view results and one to retake, and only in
        // this branch is the result button's id registered for clicks.
        if(item.isPaperFinished()){
            helper.setText(R.id.test_paper_recycler_item_state,"已完成");

            resultButton.setVisibility(View.VISIBLE);
            resultButton.setText("查看结果");

            testButton.setVisibility(View.VISIBLE);
            testButton.setText("再测一次");

            helper.addOnClickListener(R.id.test_paper_recycler_item_introduction,
                    R.id.test_paper_recycler_item_goresult,
                    R.id.test_paper_recycler_item_gotest);
        }else{
            helper.setText(R.id.test_paper_recycler_item_state,"未完成");

            // GONE rather than INVISIBLE, so the hidden result button takes no space; only the
            // introduction and test ids get click listeners here.
            resultButton.setVisibility(View.GONE);
            testButton.setVisibility(View.VISIBLE);
            testButton.setText("去测试");

            helper.addOnClickListener(R.id.test_paper_recycler_item_introduction,
                    R.id.test_paper_recycler_item_gotest);
        }

    }
}
