/*
 * Draws each cell of the feedback picture grid from a path in the shared list. A null item is the
 * "add" cell, showing the add group and responding to clicks on the image. A non-null item shows
 * the picture with a delete button and responds to clicks on that button.
 */
package com.evrolio.zxx.pages.setting.feedback;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.outline_provider.MiddleCornerProvider;

import java.util.List;

public class ImageRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity activity;

    public ImageRecyclerAdapter(int layoutResId, List<String> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // 加载图片 并设置圆角
        ImageView img = helper.getView(R.id.image_recycler_item_img);
        // Each bind sets a rounded-corner outline and clips the image to it.
        img.setOutlineProvider(new MiddleCornerProvider(activity));
        img.setClipToOutline(true);
        Glide.with(activity).load(item).into(img);

        ImageView delete = helper.getView(R.id.image_recycler_item_delete);
        Group addGroup = helper.getView(R.id.image_recycler_item_add_grout);
        // Only one child click is registered per cell, and the fragment's onRecyclerItemChildClick
        // tells the two cases apart by view id.
        if (null == item) {
            delete.setVisibility(View.GONE);
            addGroup.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.image_recycler_item_img);
        } else {
            delete.setVisibility(View.VISIBLE);
            addGroup.setVisibility(View.GONE);
            helper.addOnClickListener(R.id.image_recycler_item_delete);
        }
    }
}
