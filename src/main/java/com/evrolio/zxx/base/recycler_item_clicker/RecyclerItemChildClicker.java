/*
 * Forwards a child-view click in a list row from the adapter to a RecyclerItemChildClickCallBack,
 * unless MotionInterceptUtil.checkMotionIntercept() reports true.
 */
package com.evrolio.zxx.base.recycler_item_clicker;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

public class RecyclerItemChildClicker implements BaseQuickAdapter.OnItemChildClickListener {

    private boolean intercept;
    private RecyclerItemChildClickCallBack callBack;

    public RecyclerItemChildClicker(boolean intercept,RecyclerItemChildClickCallBack callBack){
        this.intercept = intercept;
        this.callBack =  callBack;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A true result drops the click entirely, and a null callback also makes the click a
        // no-op, so nothing reaches the caller.
        if(MotionInterceptUtil.checkMotionIntercept()){
            return;
        }

        if(callBack != null){
            callBack.onRecyclerItemChildClick(adapter,view,position);
        }
    }
}
