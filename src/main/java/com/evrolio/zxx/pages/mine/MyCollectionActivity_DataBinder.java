/*
 * Connects MyCollectionActivity to its data helper: construction injects a fresh
 * MyCollectionDataHelper into the activity, saveDataToMap and restoreMapData carry that helper
 * across under the key dataHelper, and unBind drops both the helper and the activity reference.
 */
package com.evrolio.zxx.pages.mine;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class MyCollectionActivity_DataBinder implements CustomDataBinder, View.OnClickListener {
    View pageRootView;
    MyCollectionActivity clazz;

    /**
     * The first argument must be a MyCollectionActivity, otherwise the cast throws
     * ClassCastException before any helper is injected.
     */
    public MyCollectionActivity_DataBinder(Object clazz, Object inflater, Object rootView) {
        this.clazz = (MyCollectionActivity) clazz;
        bindInject();

    }

    private void bindInject() {
        clazz.dataHelper = new MyCollectionDataHelper();
    }


    private void bindViews(LayoutInflater inflater, View rootView) {
        pageRootView = rootView;

    }

    private void bindEvents() {

    }

    @Override
    public void onClick(View v) {

        // Click handling stops here whenever the motion interceptor reports true.
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }

        switch (v.getId()) {


            default:
                break;
        }
    }


    private HashMap saveDataToMapImpl() {
        HashMap map = new HashMap();
        map.put("dataHelper", clazz.dataHelper);
        return map;
    }

    private void restoreMapDataImpl(Map map) {
        // Without the key, the helper set by the constructor stays in place instead of being
        // replaced by null.
        if (map.containsKey("dataHelper")) {
            clazz.dataHelper = (MyCollectionDataHelper) map.get("dataHelper");
        }
    }

    @Override
    public void unBind() {
        if (clazz != null) {
            clazz.dataHelper = null;
            clazz = null;
        }
        pageRootView = null;
    }

    /**
     * Calling this after unBind throws NullPointerException, because clazz is null then.
     */
    @Override
    public BaseDataHelper getDataHelper() {
        return clazz.dataHelper;
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map dataMap) {
        restoreMapDataImpl(dataMap);
    }
}
