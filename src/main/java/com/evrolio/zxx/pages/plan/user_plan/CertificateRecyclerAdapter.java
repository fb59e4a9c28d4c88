/*
 * Renders each certificate as a row with a rounded logo loaded by Glide, its name, and its
 * introduction handed to the rich-text parser for the content view. The Activity passed in is the
 * context for the corner outline, the Glide request and the parser.
 */
package com.evrolio.zxx.pages.plan.user_plan;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.outline_provider.MiddleCornerProvider;
import com.evrolio.zxx.modle.foundation.CertificateModle;
import com.evrolio.zxx.utils.glide_options.GlideOptionUtil;
import com.evrolio.zxx.utils.ritch_text.RitchTextParseUtil;

import java.util.List;

/**
 * CertificateRecyclerAdapter
 * <p>
 * 资格证列表recyclerview的adapter
 */
public class CertificateRecyclerAdapter extends BaseQuickAdapter<CertificateModle, BaseViewHolder> {

    private Activity activity;

    public CertificateRecyclerAdapter(int layoutResId, List<CertificateModle> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateModle item) {
        //图片圆角裁剪
        ImageView imageView = helper.getView(R.id.certificate_recycler_item_img);
        // The outline shape clips the logo only because clipToOutline is turned on next; without
        // that the image keeps square corners.
        imageView.setOutlineProvider(new MiddleCornerProvider(activity));
        imageView.setClipToOutline(true);

        //logo
        Glide.with(activity).load(item.getImg()).apply(GlideOptionUtil.getDefaultWhiteSmallOption()).into(imageView);
        //标题
        helper.setText(R.id.certificate_recycler_item_title, item.getName());
        //解析资格证内容
        TextView contentView = helper.getView(R.id.certificate_recycler_item_content);
        // The raw introduction and the target view go to RitchTextParseUtil.parseTarget rather
        // than to a plain setText call.
        RitchTextParseUtil.parseTarget(activity, item.getIntroduction(), contentView);
    }
}
