/*
 * Wires OccupationListFragment: the constructor creates a fresh OccupationListDataHelper, binds
 * the view binding to the container, then routes the back, introduction and error-view clicks to
 * fragment methods. getDataHelper exposes the helper. saveDataToMap and restoreMapData carry the
 * helper object under the key "dataHelper", so a restored helper replaces the fresh one along with
 * its field id and list. unBind drops the fragment's binding and helper.
 */
package com.evrolio.zxx.pages.occupation.list;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentOccupationListBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class OccupationListFragment_DataBinder implements CustomDataBinder, View.OnClickListener {
    OccupationListFragment clazz;
    View pageRootView;

    public OccupationListFragment_DataBinder(Object objectClass, Object inflater, Object container) {
        this.clazz = (OccupationListFragment) objectClass;
        // The helper is created before the views are bound, so getDataHelper returns a helper as
        // soon as construction ends.
        bindInject();
        bindViews((LayoutInflater) inflater, (View) container);
        bindEvents();
    }

    @Override
    public BaseDataHelper getDataHelper() {
        return clazz.dataHelper;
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
        clazz.dataHelper = new OccupationListDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View container) {
        clazz.viewBinder = FragmentOccupationListBinding.bind(container);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents() {
        pageRootView.findViewById(R.id.base_toolbar_back).setOnClickListener(this);
        pageRootView.findViewById(R.id.base_toolbar_extra_text).setOnClickListener(this);
        // The listener sits on the error layout's root, so a tap anywhere on the error view
        // retries the load.
        pageRootView.findViewById(R.id.error_include).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An intercepted motion drops the click, so no navigation or retry happens.
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }

        switch (view.getId()) {
            case R.id.base_toolbar_back: {
                clazz.onBackClick(view);
                break;
            }
            case R.id.base_toolbar_extra_text: {
                clazz.onToIntroductionClick(view);
                break;
            }
            case R.id.error_include: {
                clazz.onErrorClick(view);
                break;
            }
        }
    }

    private void restoreMapDataImpl(Map in_data) {
        // Without the key, the helper created in bindInject stays in place.
        if (in_data.containsKey("dataHelper")) {
            clazz.dataHelper = (OccupationListDataHelper) in_data.get("dataHelper");
        }
    }

    private HashMap saveDataToMapImpl() {
        HashMap out_data = new HashMap();
        // HashMap.put stores the helper reference itself, so whatever holds this map keeps the
        // same helper object.
        out_data.put("dataHelper", clazz.dataHelper);
        return out_data;
    }

    @Override
    public void unBind() {
        if (clazz != null) {
            clazz.viewBinder = null;
            // After this the fragment holds neither a view binding nor a helper.
            clazz.dataHelper = null;
            clazz = null;
        }
        pageRootView = null;
    }
}
