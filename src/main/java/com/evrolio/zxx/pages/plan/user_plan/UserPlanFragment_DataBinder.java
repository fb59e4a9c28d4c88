/*
 * Wires UserPlanFragment to its view binding, helper and click handlers. The constructor creates
 * the helper, binds the inflated root view and then attaches listeners, in that order because the
 * listeners are found through the bound root. It also saves and restores the helper in a map for
 * the fragment's state and clears the fragment's references on unBind.
 */
package com.evrolio.zxx.pages.plan.user_plan;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentUserPlanBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * UserPlanFragment_DataBinder
 * <p>
 * 与UserPlanFragment配套的DataBinder
 */
public class UserPlanFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    UserPlanFragment clazz;
    View pageRootView;

    /**
     * Arguments are cast straight to their expected types; a wrong type fails with
     * ClassCastException.
     */
    public UserPlanFragment_DataBinder(Object fragment, Object layoutInflater, Object rootView) {
        clazz = (UserPlanFragment) fragment;
        //依赖注入
        bindInject();
        //附着view
        bindViews((LayoutInflater) layoutInflater, (View) rootView);
        //设置监听
        bindEvents();
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map restoreMap) {
        restoreMapDataImpl(restoreMap);
    }

    //依赖注入
    private void bindInject() {
        clazz.dataHelper = new UserPlanDataHelper();
    }

    //附着view
    private void bindViews(LayoutInflater layoutInflater, View rootView) {
        //绑定根布局
        clazz.viewBinder = FragmentUserPlanBinding.bind(rootView);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents() {
        //绑定点击事件
        pageRootView.findViewById(R.id.topback_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.addplan_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.error_include).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        //点击拦截判断
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }
        //事件分发
        switch (v.getId()) {
            case R.id.topback_view:
                clazz.onBackClick(v);
                break;
            case R.id.addplan_view:
                clazz.onAddPlanClick(v);
                break;
            case R.id.error_include:
                clazz.onErrorViewClick(v);
                break;
            default:
                break;
        }
    }

    //HashMap中存储的key
    private final String dataHelperKey = "dataHelper";

    //帮助系统存储fragment状态
    private HashMap saveDataToMapImpl() {
        // The helper object itself is stored, so its list and pending delete index come back
        // together on restore.
        HashMap hashMap = new HashMap();
        hashMap.put(dataHelperKey, clazz.dataHelper);
        return hashMap;
    }

    //数据恢复
    private void restoreMapDataImpl(Map restoreMap) {
        // Without the key, the helper created in bindInject is kept.
        if (restoreMap.containsKey(dataHelperKey)) {
            clazz.dataHelper = (UserPlanDataHelper) restoreMap.get(dataHelperKey);
        }
    }

    @Override
    public void unBind() {
        // Drops the fragment's binding and helper along with this binder's own references, so none
        // of them outlive the view.
        if (clazz != null) {
            clazz.viewBinder = null;
            //清理dataHelper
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
