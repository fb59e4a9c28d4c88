/*
 * Binds each requirement row, setting the check icon from isChecked and filling the certificate
 * name and level name. The activity is used only to load the two drawables.
 */
package com.evrolio.zxx.pages.certificate.detail.dialog;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.certificate.RequirementModle;

import java.util.List;

public class AddPrepareRecyclerAdapter extends BaseQuickAdapter<RequirementModle,BaseViewHolder> {
    private Activity activity;
    public AddPrepareRecyclerAdapter(int layoutResId, List<RequirementModle> data, Activity activity) {
        super(layoutResId, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RequirementModle item) {
        ImageView checkView = helper.getView(R.id.add_prepare_recycler_item_check_state);
        if(item.isChecked()){
            // Both branches set an image on every bind, so a recycled row never keeps the previous
            // item's icon.
            checkView.setImageDrawable(activity.getDrawable(R.drawable.check));
        }else {
            checkView.setImageDrawable(activity.getDrawable(R.drawable.uncheck));
        }

        helper.setText(R.id.add_prepare_recycler_item_name,item.getCertificateName());
        helper.setText(R.id.add_prepare_recycler_item_type,item.getLevelName());
    }
}
