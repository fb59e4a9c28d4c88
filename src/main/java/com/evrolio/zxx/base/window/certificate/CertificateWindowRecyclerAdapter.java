/*
 * List adapter for the certificate popup, built on BaseQuickAdapter with the row layout the window
 * supplies.
 */
package com.evrolio.zxx.base.window.certificate;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.foundation.CertificateModle;

import java.util.List;

public class CertificateWindowRecyclerAdapter extends BaseQuickAdapter<CertificateModle, BaseViewHolder> {

    private Activity activity;

    public CertificateWindowRecyclerAdapter(int layoutResId, List<CertificateModle> data,Activity activity) {
        super(layoutResId, data);

        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateModle item) {
        // Each row binds only the certificate's name into its title text view.
        helper.setText(R.id.search_window_recycler_item_title,item.getName());
    }
}
