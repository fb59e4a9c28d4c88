/*
 * Wires RegistFragment to a LoginCheckDataHelper, its view binding and three clickable views:
 * confirm, back and agreement. The constructor casts its untyped arguments, injects the helper,
 * binds the layout, then attaches this listener. Each click passes the MotionInterceptUtil check
 * before being dispatched by id. The helper is saved and restored under "dataHelper", and unBind
 * releases every reference.
 */
package com.evrolio.zxx.pages.login.regist;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentRegistBinding;
import com.evrolio.zxx.pages.login.LoginCheckDataHelper;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class RegistFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    RegistFragment clazz;
    View pageRootView;

    /**
     * bindViews must run before bindEvents because bindEvents reads pageRootView.
     */
    public RegistFragment_DataBinder(Object clazzObj, Object inflaterObj, Object pageRootViewObj) {
        this.clazz = (RegistFragment) clazzObj;

        bindInject();
        bindViews((LayoutInflater) inflaterObj, (View) pageRootViewObj);
        bindEvents();
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map mapData) {
        restoreMapDataImpl(mapData);
    }

    private void bindInject() {
        // Always a new helper; a saved one may replace it in restoreMapDataImpl.
        clazz.dataHelper = new LoginCheckDataHelper();
    }

    private void bindViews(LayoutInflater inflaterObj, View pageRootViewObj) {
        clazz.viewBinder = FragmentRegistBinding.bind(pageRootViewObj);
        // pageRootView is taken from the binding so later lookups search the bound tree.
        pageRootView = clazz.viewBinder.getRoot();
    }
    private void bindEvents() {
        // These ids must exist in the bound layout, or findViewById returns null and
        // setOnClickListener throws.
        pageRootView.findViewById(R.id.confirm_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.topback_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.agreement_state_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // 控件回调前在外部统一拦截
        if(MotionInterceptUtil.checkMotionIntercept()) return;
        // Other view ids fall through without action.
        switch (view.getId()) {
            case R.id.confirm_view:
                clazz.onConfirmClick(view);
                break;
            case R.id.topback_view:
                clazz.onBackClick(view);
                break;
            case R.id.agreement_state_view:
                clazz.onAgreementClick(view);
                break;
        }
    }

    private HashMap saveDataToMapImpl() {
        HashMap map = new HashMap();
        // The key must match the lookup in restoreMapDataImpl.
        map.put("dataHelper", clazz.dataHelper);
        return map;
    }

    private void restoreMapDataImpl(Map map) {
        // The cast fails with ClassCastException if a different helper type was stored under this
        // key.
        if (map.containsKey("dataHelper")) {
            clazz.dataHelper = (LoginCheckDataHelper) map.get("dataHelper");
        }
    }

    @Override
    public void unBind() {
        // Safe to call twice; later calls only clear pageRootView.
        if (clazz != null) {
            clazz.viewBinder = null;
            clazz.dataHelper = null;
            clazz = null;
        }
        pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        // Throws NullPointerException if called after unBind, because clazz is then null.
        return clazz.dataHelper;
    }
}
