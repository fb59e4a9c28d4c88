/*
 * Wires an AddPlanFragment to its layout. The constructor creates its AddPlanDataHelper, binds
 * FragmentAddPlanBinding to the given root view and attaches this object as the click listener of
 * four views. Clicks are dropped while MotionInterceptUtil reports an intercept, and the rest are
 * routed by view id to the fragment's handlers. The helper is saved into a map and restored from
 * it under the key "dataHelper", and unBind clears the fragment's references.
 */
package com.evrolio.zxx.pages.plan.add;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentAddPlanBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加计划Fragment视图绑定
 */
public class AddPlanFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    View pageRootView;
    AddPlanFragment clazz;

    public AddPlanFragment_DataBinder(Object targetClazz, Object inflaterInstance, Object rootViewInstance) {
        // The order matters because bindEvents reads pageRootView, which is set only in bindViews.
        this.clazz = (AddPlanFragment) targetClazz;
        //1.inject
        bindInject();
        //2.bind views
        bindViews((LayoutInflater) inflaterInstance, (View) rootViewInstance);
        //3.bind events
        bindEvents();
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
        clazz.dataHelper = new AddPlanDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View rootView) {
        clazz.viewBinder = FragmentAddPlanBinding.bind(rootView);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents() {
        // Each of these ids has a matching case in onClick, and a view registered here without a
        // case would fall to default and do nothing.
        pageRootView.findViewById(R.id.topback_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.confirm_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.error_include).setOnClickListener(this);
        pageRootView.findViewById(R.id.show_all_certificate_view).setOnClickListener(this);
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        /**拦截快速点击事件*/
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }
        /**点击事件分发*/
        switch (v.getId()) {
            case R.id.topback_view:
                clazz.onBackClick(v);
                break;
            case R.id.error_include:
                clazz.onErrorViewClick(v);
                break;
            case R.id.confirm_view:
                clazz.onConfirmTargetClick(v);
                break;
            case R.id.show_all_certificate_view:
                clazz.onShowAllCertificateClick(v);
                break;
            default:
                break;
        }
    }

    private HashMap saveDataToMapImpl() {
        // Only the helper is saved. The view binding is rebuilt from the root view on every bind.
        HashMap dataMap = new HashMap();
        dataMap.put("dataHelper", clazz.dataHelper);
        return dataMap;
    }

    private void restoreMapDataImpl(Map dataMap) {
        // A map without the key leaves the freshly injected helper in place.
        if (dataMap.containsKey("dataHelper")) {
            clazz.dataHelper = (AddPlanDataHelper) dataMap.get("dataHelper");
        }
    }

    @Override
    public void unBind() {
        // After this, getDataHelper can no longer be called, because clazz is null.
        if (null != clazz) {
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
