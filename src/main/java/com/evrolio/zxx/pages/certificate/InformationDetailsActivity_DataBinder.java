/*
 * Links InformationDetailsActivity to its data helper. The constructor casts the page object and
 * puts a new InformationDetailsDataHelper into its helper field. saveDataToMap and restoreMapData
 * move that helper in and out of a map under the key "helper", and unBind clears both references.
 * The view and animDB arguments are not used, and onClick does nothing beyond the motion check.
 */
package com.evrolio.zxx.pages.certificate;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class InformationDetailsActivity_DataBinder implements CustomDataBinder, View.OnClickListener {
    View pageRootView;

    InformationDetailsActivity clazz;

    public InformationDetailsActivity_DataBinder(Object clazz, Object view, Object animDB) {
        // Throws ClassCastException if the object passed is not an InformationDetailsActivity.
        this.clazz = (InformationDetailsActivity) clazz;
        bindInject();
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map map) {
        restoreMapDataImpl(map);
    }

    private void bindInject() {
        clazz.helper = new InformationDetailsDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View root) {
        this.pageRootView = root;
    }

    private void bindEvents() {
    }

    @Override
    public void onClick(View v) {
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }
        v.getId();
    }


    private HashMap saveDataToMapImpl() {
        HashMap map = new HashMap<>();
        map.put("helper", clazz.helper);
        return map;
    }

    private void restoreMapDataImpl(Map map) {
        // A map without the key leaves the helper created at construction in place.
        if (map.containsKey("helper")) {
            clazz.helper = (InformationDetailsDataHelper) map.get("helper");
        }
    }


    @Override
    public void unBind() {
        // The null check makes a second unBind call do nothing beyond clearing pageRootView again.
        if (clazz != null) {
            clazz.helper = null;

            clazz = null;
        }
        pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        // Valid only before unBind; afterwards clazz is null and this call throws
        // NullPointerException.
        return clazz.helper;
    }

}
