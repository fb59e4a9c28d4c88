/*
 * Connects a RecommendEditFragment to its view binding, a new RecommendEditDataHelper and its
 * click listeners, and saves or restores that helper through a map. The constructor runs
 * injection, then view binding, then event registration: registration looks up views under the
 * root stored during binding. Clicks go by view id to fragment callbacks unless a motion intercept
 * check drops them, and unBind clears the fragment's references.
 */
package com.evrolio.zxx.pages.recommend.edit;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentRecommendEditBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class RecommendEditFragment_DataBinder implements CustomDataBinder, View.OnClickListener {
    RecommendEditFragment clazz;

    /**
     * Each argument arrives as Object and is cast, so a wrong type throws ClassCastException. The
     * inflater is passed on to bindViews but not used there.
     */
    public RecommendEditFragment_DataBinder(Object clazz, Object inflater, Object root) {
        this.clazz = (RecommendEditFragment) clazz;
        bindInject();
        bindViews((LayoutInflater) inflater, (View) root);
        bindEvents();
    }

    View pageRootView;

    @Override
    public Map saveDataToMap() {
        Map map = saveDataToMapImpl();
        return map;
    }

    @Override
    public void restoreMapData(Map map) {
        restoreMapDataImpl(map);
    }

    private void bindInject() {
        clazz.dataHelper = new RecommendEditDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View root) {
        // Binds to the root that was already inflated rather than inflating a new one.
        clazz.viewBinder = FragmentRecommendEditBinding.bind(root);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents() {
        pageRootView.findViewById(R.id.confirm_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.back_include).setOnClickListener(this);
        pageRootView.findViewById(R.id.major_window_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.certificate_window_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.education_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.error_include).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // When the intercept check returns true, the click is dropped before any dispatch.
        if (MotionInterceptUtil.checkMotionIntercept())
            return;
        switch (view.getId()) {
            case R.id.confirm_view:
                clazz.onConfirmClick(view);
                break;
            // Both window views share the one dismiss handler.
            case R.id.major_window_view:
                clazz.onDismissWindowClick(view);
                break;
            case R.id.certificate_window_view:
                clazz.onDismissWindowClick(view);
                break;
            case R.id.back_include:
                clazz.onBackClick(view);
                break;
            case R.id.education_view:
                clazz.onEducationClick(view);
                break;
            case R.id.error_include:
                clazz.onErrorClick(view);
                break;
        }
    }


    private HashMap saveDataToMapImpl() {
        HashMap map = new HashMap<>();
        map.put("dataHelper", clazz.dataHelper);
        return map;
    }

    private void restoreMapDataImpl(Map map) {
        // A map without this key leaves the helper created in bindInject in place.
        if (map.containsKey("dataHelper")) {
            clazz.dataHelper = (RecommendEditDataHelper) map.get("dataHelper");
        }
    }

    @Override
    public void unBind() {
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
