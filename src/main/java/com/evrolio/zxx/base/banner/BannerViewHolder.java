/*
 * Holds one banner item view for a RecyclerView and caches its rl_root layout so binding need not
 * look it up again.
 */
package com.evrolio.zxx.base.banner;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrolio.zxx.R;

public class BannerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private for code in this package; null if the layout has no rl_root.
     */
    RelativeLayout rootView;

    public BannerViewHolder(@NonNull View itemView) {

        super(itemView);

        rootView = itemView.findViewById(R.id.rl_root);
    }
}
