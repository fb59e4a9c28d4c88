/*
 * Adapts the adapter's row-click listener to a RecyclerItemClickCallBack, with each click gated by
 * MotionInterceptUtil.checkMotionIntercept().
 */
package com.evrolio.zxx.base.recycler_item_clicker;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

public class RecyclerItemClicker implements BaseQuickAdapter.OnItemClickListener {

    private boolean intercept;
    private RecyclerItemClickCallBack callBack;

    public RecyclerItemClicker(boolean intercept,RecyclerItemClickCallBack callBack){
        this.intercept = intercept;
        this.callBack =  callBack;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A true result from the motion check drops the click before the callback is reached, and
        // a null callback is also skipped.
        if(MotionInterceptUtil.checkMotionIntercept()){
            return;
        }

        if(MotionInterceptUtil.checkMotionIntercept()){
            if(callBack != null){
                callBack.onRecyclerItemClick(adapter,view,position);
            }
        }
    }
}
