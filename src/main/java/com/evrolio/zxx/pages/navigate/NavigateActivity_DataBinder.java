/*
 * Connects a NavigateActivity to its inflated layout: the constructor casts its three untyped
 * arguments, binds ActivityNavigateBinding to the given root view and stores it in the activity's
 * viewBinder. It keeps no page state, so saving yields an empty map and restoring does nothing.
 * unBind drops the references in both directions so the activity and its views can be released.
 */
package com.evrolio.zxx.pages.navigate;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.ActivityNavigateBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class NavigateActivity_DataBinder implements CustomDataBinder, View.OnClickListener {

    NavigateActivity clazz;
    View pageRootView;

    @Override
    public BaseDataHelper getDataHelper() {
        return null;
    }

    /**
     * clazz must be a NavigateActivity and source a View, or the casts throw ClassCastException;
     * target is cast to LayoutInflater, but bindViews does not use it.
     */
    public NavigateActivity_DataBinder(Object clazz, Object target, Object source) {
        this.clazz = ((NavigateActivity) clazz);
        bindViews((LayoutInflater) target, (View) source);
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map data) {
        restoreMapDataImpl(data);
    }

    private void bindViews(LayoutInflater inflater, View contentView) {
        clazz.viewBinder = ActivityNavigateBinding.bind(contentView);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents() {

    }

    private void bindInject() {

    }

    @Override
    public void onClick(View v) {
        // When the motion check reports an intercept, the click is dropped before any dispatch.
        if(MotionInterceptUtil.checkMotionIntercept()){
            return;
        }
        switch (v.getId()) {
        }
    }

    private void restoreMapDataImpl(Map data) {

    }

    private HashMap saveDataToMapImpl() {
        // Returns a new empty map on each call, since this page has nothing to save.
        HashMap data = new HashMap();
        return data;
    }

    @Override
    public void unBind() {
        // The null check lets unBind be called a second time without throwing.
        if (clazz != null) {
            clazz.viewBinder = null;
            clazz = null;
        }
        pageRootView = null;
    }
}
