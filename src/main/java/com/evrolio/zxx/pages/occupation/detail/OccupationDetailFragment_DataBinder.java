/*
 * Connects an OccupationDetailFragment to its layout binding, a fresh data helper and its click
 * handlers, and saves or restores that helper through a map. The constructor injects first, then
 * binds views, then binds events, because event binding finds views under the root set during view
 * binding. One shared listener drops clicks while MotionInterceptUtil reports an intercept and
 * otherwise dispatches by view id. unBind clears the fragment's fields and then this object's
 * references.
 */
package com.evrolio.zxx.pages.occupation.detail;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentOccupationDetailBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class OccupationDetailFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    OccupationDetailFragment clazz;
    View pageRootView;

    public OccupationDetailFragment_DataBinder(Object obj, Object inflater, Object rootView) {
        clazz = (OccupationDetailFragment) obj;
        bindInject();
        bindViews((LayoutInflater) inflater, (View) rootView);
        bindEvents();
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map savedData) {
        restoreMapDataImpl(savedData);
    }

    private void bindInject() {
        clazz.dataHelper = new OccupationDetailDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View rootView) {
        clazz.viewBinder = FragmentOccupationDetailBinding.bind(rootView);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents() {
        pageRootView.findViewById(R.id.back_include).setOnClickListener(this);
        pageRootView.findViewById(R.id.collect_view).setOnClickListener(this);
        // The extra include is routed to the fragment's share handler, not to a handler named
        // after it.
        pageRootView.findViewById(R.id.extra_include).setOnClickListener(this);
        pageRootView.findViewById(R.id.error_include).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }

        switch (v.getId()) {
            case R.id.back_include:
                clazz.onBackClick(v);
                break;
            case R.id.collect_view:
                clazz.onCollectClick(v);
                break;
            case R.id.error_include:
                clazz.onErrorClick(v);
                break;
            case R.id.extra_include:
                clazz.onShareClick(v);
                break;
        }
    }

    private HashMap saveDataToMapImpl() {
        // The key "dataHelper" must match the key read in restoreMapDataImpl, or a restore
        // silently keeps the current helper.
        HashMap dataMap = new HashMap<>();
        dataMap.put("dataHelper", clazz.dataHelper);
        return dataMap;
    }

    private void restoreMapDataImpl(Map savedData) {
        // With no saved entry, the helper created in bindInject stays in place.
        if (savedData.containsKey("dataHelper")) {
            clazz.dataHelper = (OccupationDetailDataHelper) savedData.get("dataHelper");
        }
    }

    @Override
    public void unBind() {
        // clazz is checked because unBind may run after a previous unBind has already cleared it.
        if (clazz != null) {
            clazz.viewBinder = null;
            clazz.dataHelper = null;
            clazz = null;
        }
        pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        return clazz.dataHelper;
    }
}
