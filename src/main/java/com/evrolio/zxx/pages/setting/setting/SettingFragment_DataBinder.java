/*
 * Connects the settings page's views to its SettingFragment. The constructor puts the view binding
 * onto the fragment and then registers this object as the click listener for seven views. Each
 * click is passed to the fragment handler that matches the view id. No page state is saved or
 * restored, and getDataHelper returns null. unBind clears the fragment's binding and drops the
 * references this binder holds.
 */
package com.evrolio.zxx.pages.setting.setting;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentSettingBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置页面的DataBinder
 */
public class SettingFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    SettingFragment clazz;

    /**
     * bindViews must run before bindEvents, because bindEvents looks up views through
     * pageRootView, and bindViews is what sets that field.
     */
    public SettingFragment_DataBinder(Object clazz, Object inflater, Object rootView) {
        // The cast throws ClassCastException if the object passed in is not a SettingFragment.
        this.clazz = (SettingFragment) clazz;
        bindViews(((LayoutInflater) inflater), ((View) rootView));
        bindEvents();
    }

    @Override
    public BaseDataHelper getDataHelper() {
        return null;
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map data) {
        restoreMapDataImpl(data);
    }

    private void bindInject() {
    }


    /**
     * This is the root of the bound layout, and every click target is looked up under it. It is
     * null after unBind.
     */
    View pageRootView;

    private void bindViews(LayoutInflater inflater, View rootView) {
        clazz.viewBinder = FragmentSettingBinding.bind(rootView);
        pageRootView = clazz.viewBinder.getRoot();
    }


    private void bindEvents() {
        pageRootView.findViewById(R.id.base_toolbar_back).setOnClickListener(this);
        pageRootView.findViewById(R.id.about_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.address_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.pwd_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.clean_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.feedback_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.user_exit_view).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // While MotionInterceptUtil reports an intercept, the click is dropped before any handler
        // runs.
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }
        // Only the seven ids registered in bindEvents reach this switch, so each one maps to
        // exactly one fragment handler. Any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.about_part_view:
                clazz.onAboutPartClick(v);
                break;
            case R.id.address_part_view:
                clazz.onAddressPartClick(v);
                break;
            case R.id.base_toolbar_back:
                clazz.onBackClick(v);
                break;
            case R.id.clean_part_view:
                clazz.onCleanPartClick(v);
                break;
            case R.id.feedback_part_view:
                clazz.onFeedbackPartClick(v);
                break;
            case R.id.pwd_part_view:
                clazz.onPwdPartClick(v);
                break;
            case R.id.user_exit_view:
                clazz.onUserExitClick(v);
                break;
        }
    }

    /**
     * Returns a new empty map on each call, because this page keeps no data across a save.
     */
    private HashMap saveDataToMapImpl() {
        HashMap dataMap = new HashMap();
        return dataMap;
    }


    /**
     * The null check makes a second call harmless. Once this has run, the fragment has no
     * viewBinder and further clicks would fail on the null clazz.
     */
    @Override
    public void unBind() {
        if (clazz != null) {
            clazz.viewBinder = null;
            clazz = null;
        }
        pageRootView = null;
    }

    private void restoreMapDataImpl(Map data) {
    }
}
