/*
 * Wires RecommendResultFragment to its helper, view binding and click handlers, and saves or
 * restores the helper across state changes. The constructor runs three steps in order: it creates
 * the helper, binds the layout, then attaches listeners, which need the root view from the bind
 * step. unBind clears the fragment's fields and its own, after which getDataHelper would throw.
 */
package com.evrolio.zxx.pages.recommend.result;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentRecommendResultBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class RecommendResultFragment_DataBinder implements CustomDataBinder,
        View.OnClickListener {

    RecommendResultFragment fragment;
    View pageRootView;

    public RecommendResultFragment_DataBinder(Object fragment, Object inflater,
                                     Object rootView) {
        // The untyped arguments are cast here, so a wrong type throws ClassCastException during
        // construction.
        this.fragment = (RecommendResultFragment) fragment;
        bindInject();
        bindViews((LayoutInflater) inflater, (View) rootView);
        bindEvents();
    }

    @Override
    public void unBind() {
        if (fragment != null) {
            fragment.viewBinder = null;
            fragment.dataHelper = null;
            fragment = null;
        }
        pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        return fragment.dataHelper;
    }

    private void bindInject() {
        fragment.dataHelper = new RecommendResultDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View rootView) {
        fragment.viewBinder = FragmentRecommendResultBinding.bind(rootView);
        pageRootView = fragment.viewBinder.getRoot();
    }

    private void bindEvents() {
        pageRootView.findViewById(R.id.base_toolbar_back).setOnClickListener(this);
        pageRootView.findViewById(R.id.error_include).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while MotionInterceptUtil reports an intercept.
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }
        switch (v.getId()) {
            case R.id.base_toolbar_back:
                fragment.onBackClick(v);
                break;
            case R.id.error_include:
                // A click on the error view is the retry path: onErrorClick reruns initData.
                fragment.onErrorClick(v);
                break;
        }
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map saveDataMap) {
        restoreMapDataImpl(saveDataMap);
    }

    private HashMap saveDataToMapImpl() {
        HashMap saveDataMap = new HashMap();
        // The helper object itself goes into the map under "dataHelper", together with its list
        // and ids.
        saveDataMap.put("dataHelper", fragment.dataHelper);
        return saveDataMap;
    }

    @SuppressWarnings("unchecked")
    private void restoreMapDataImpl(Map saveDataMap) {
        // Without the key, the helper made in bindInject stays in place.
        if (saveDataMap.containsKey("dataHelper")) {
            fragment.dataHelper = (RecommendResultDataHelper) saveDataMap.get("dataHelper");
        }
    }
}
