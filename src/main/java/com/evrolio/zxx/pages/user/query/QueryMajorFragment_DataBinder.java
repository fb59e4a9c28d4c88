/*
 * Connects a QueryMajorFragment to the edit-user-info layout, a new query helper and two toolbar
 * clicks, and saves or restores that helper by key. The constructor must inject, bind views and
 * then bind events, because event binding reads the root view that view binding sets. onClick
 * sends the back arrow to onBackClick and the extra text to onExtraClick once the motion check
 * passes.
 */
package com.evrolio.zxx.pages.user.query;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentEditUserInfoBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class QueryMajorFragment_DataBinder implements CustomDataBinder,
        View.OnClickListener {
    QueryMajorFragment clazz;
    View pageRootView;

    public QueryMajorFragment_DataBinder(Object clazz, Object inflater, Object container) {
        this.clazz = (QueryMajorFragment) clazz;
        bindInject();
        bindViews((LayoutInflater) inflater, (View) container);
        bindEvents();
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
        // Each binder creates its own helper, which restoreMapData may replace.
        clazz.dataHelper = new QueryUserInfoDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View container) {
        clazz.viewBinder = FragmentEditUserInfoBinding.bind(container);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents() {
        pageRootView.findViewById(R.id.base_toolbar_back).setOnClickListener(this);
        // The extra text is the toolbar's confirm action, and it reaches onExtraClick.
        pageRootView.findViewById(R.id.base_toolbar_extra_text).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A reported motion intercept drops the click.
        if (MotionInterceptUtil.checkMotionIntercept()) return;
        switch (view.getId()) {
            case R.id.base_toolbar_back:
                clazz.onBackClick(view);
                break;
            case R.id.base_toolbar_extra_text:
                clazz.onExtraClick(view);
                break;
        }
    }

    private HashMap saveDataToMapImpl() {
        HashMap result = new HashMap();
        result.put("dataHelper", clazz.dataHelper);
        return result;
    }

    private void restoreMapDataImpl(Map map) {
        // Restoring swaps in the saved helper, so the selected major it holds comes back, while
        // without the key the fresh helper stays.
        if (map.containsKey("dataHelper")) {
            clazz.dataHelper = (QueryUserInfoDataHelper) map.get("dataHelper");
        }
    }

    @Override
    public void unBind() {
        // The guard lets unBind run twice without error, and getDataHelper must not be called
        // afterwards.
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
