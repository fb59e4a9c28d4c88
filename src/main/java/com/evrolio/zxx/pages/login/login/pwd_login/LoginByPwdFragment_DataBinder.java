/*
 * Wires LoginByPwdFragment to its helper, view binding and click handlers. The constructor casts
 * its untyped arguments, creates a PwdLoginDataHelper, binds the layout, then attaches this one
 * listener to four views. Each click is checked against MotionInterceptUtil first, then dispatched
 * by view id. saveDataToMap and restoreMapData carry the helper across under the "dataHelper" key,
 * and unBind clears every reference.
 */
package com.evrolio.zxx.pages.login.login.pwd_login;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentLoginBypwdBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginByPwdFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    LoginByPwdFragment clazz;
    View pageRootView;

    /**
     * Order matters: bindEvents reads pageRootView, which bindViews sets. A wrong argument type
     * fails the casts with ClassCastException.
     */
    public LoginByPwdFragment_DataBinder(Object clazzObj, Object inflaterObj, Object pageRootViewObj) {
        this.clazz = (LoginByPwdFragment) clazzObj;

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
        // A fresh helper on every construction; restoreMapData may swap it for a saved one.
        clazz.dataHelper = new PwdLoginDataHelper();
    }

    private void bindViews(LayoutInflater inflaterObj, View pageRootViewObj) {
        clazz.viewBinder = FragmentLoginBypwdBinding.bind(pageRootViewObj);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents() {
        // Each of these ids must exist in the bound layout, or findViewById returns null and
        // setOnClickListener throws.
        pageRootView.findViewById(R.id.confirm_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.forget_pwd_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.regist_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.show_pwd_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // 控件回调前在外部统一拦截
        if (MotionInterceptUtil.checkMotionIntercept()) return;
        // Ids outside these four cases are ignored.
        switch (view.getId()) {
            case R.id.show_pwd_view:
                clazz.onShowPwdClick(view);
                break;
            case R.id.confirm_view:
                clazz.onConfirmClick(view);
                break;
            case R.id.regist_view:
                clazz.onRegistClick(view);
                break;
            case R.id.forget_pwd_view:
                clazz.onForgetPwdClick(view);
                break;
        }
    }

    private HashMap saveDataToMapImpl() {
        HashMap map = new HashMap();
        // Stores the helper object itself. The key must match the one restoreMapDataImpl looks up.
        map.put("dataHelper", clazz.dataHelper);
        return map;
    }

    private void restoreMapDataImpl(Map map) {
        // If the key is absent, the helper created in bindInject stays in place.
        if (map.containsKey("dataHelper")) {
            clazz.dataHelper = (PwdLoginDataHelper) map.get("dataHelper");
        }
    }

    @Override
    public void unBind() {
        // The null guard makes a second unBind harmless; that call only clears pageRootView again.
        if (clazz != null) {
            clazz.viewBinder = null;
            clazz.dataHelper = null;
            clazz = null;
        }
        pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        // Must not be called after unBind, since clazz is then null.
        return clazz.dataHelper;
    }
}
