/*
 * Connects TestIntroductionFragment to its layout: it binds the container to
 * FragmentTestIntroductionBinding, stores the binding in the fragment's viewBinder and attaches
 * one click listener to the toolbar back button. It holds no page data, so saving gives an empty
 * map and restoring does nothing. unBind clears the fragment's binding and drops both references.
 */
package com.evrolio.zxx.pages.test.introduction;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentTestIntroductionBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class TestIntroductionFragment_DataBinder implements CustomDataBinder, View.OnClickListener {
    View pageRootView;
    TestIntroductionFragment clazz;

    /**
     * Arguments arrive as Object and are cast, so a wrong fragment or a non-View container throws
     * ClassCastException; bindViews must run before bindEvents because it sets pageRootView.
     */
    public TestIntroductionFragment_DataBinder(Object clazz, Object inflater, Object container) {
        this.clazz = (TestIntroductionFragment) clazz;
        bindViews((LayoutInflater) inflater, (View) container);
        bindEvents();
    }

    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    public void restoreMapData(Map map) {
        restoreMapDataImpl(map);
    }

    private void bindViews(LayoutInflater inflater, View container) {
        clazz.viewBinder = FragmentTestIntroductionBinding.bind(container);
        this.pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents() {
        pageRootView.findViewById(R.id.base_toolbar_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps rejected by MotionInterceptUtil are dropped before the id check.
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }
        if (view.getId() == R.id.base_toolbar_back) {
            clazz.onBackClick(view);
        }
    }

    private HashMap saveDataToMapImpl() {
        return new HashMap();
    }

    private void restoreMapDataImpl(Map map) {
    }

    @Override
    public void unBind() {
        if (clazz != null) {
            clazz.viewBinder = null;
            clazz = null;
        }
        pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        return null;
    }
}
