/*
 * Wires ForgetPwdFragment to its layout and helper from outside the fragment. The constructor
 * first creates a LoginCheckDataHelper, then binds FragmentForgetPwdBinding onto the given root
 * view, and then registers this object as the click listener for the back and confirm views. The
 * fragment's fields are written directly, so this binding must happen before the fragment uses
 * them. saveDataToMap and restoreMapData carry the helper across recreation under the key
 * "dataHelper", and unBind drops every reference.
 */
package com.evrolio.zxx.pages.login.forget_pwd;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentForgetPwdBinding;
import com.evrolio.zxx.pages.login.LoginCheckDataHelper;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdFragment_DataBinder implements CustomDataBinder, View.OnClickListener{

    ForgetPwdFragment fragment;
    View pageRootView;

    /**
     * The arguments arrive as Object and are cast here, so an argument of the wrong type fails
     * with ClassCastException during construction.
     */
    public ForgetPwdFragment_DataBinder(Object o, Object infator, Object rootView) {
        fragment = (ForgetPwdFragment) o;
        bindInject();
        bindViews((LayoutInflater) infator, (View) rootView);
        bindEvents();
    }

    @Override
    public BaseDataHelper getDataHelper() {
        return fragment.dataHelper;
    }

    @Override
    public Map saveDataToMap() {
       return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map dataMap) {
        restoreMapDataImpl(dataMap);
    }

    private void bindInject(){
        fragment.dataHelper = new LoginCheckDataHelper();
    }

    private void bindViews(LayoutInflater infator, View rootView){
        fragment.viewBinder = FragmentForgetPwdBinding.bind(rootView);
        pageRootView = fragment.viewBinder.getRoot();
    }

    private void bindEvents(){
        pageRootView.findViewById(R.id.topback_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.confirm_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A true result drops the click completely, before the view id is checked.
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.topback_view) {
            fragment.onBackClick(v);
        } else if (id == R.id.confirm_view) {
            fragment.onForgetPwdClick(v);
        }
    }

    private HashMap saveDataToMapImpl(){
        HashMap dataMap = new HashMap();
        dataMap.put("dataHelper",fragment.dataHelper);
        return dataMap;
    }

    private void restoreMapDataImpl(Map dataMap){
        // If the key is absent, the helper created in bindInject stays in place, so an empty map
        // leaves a fresh helper.
        if(dataMap.containsKey("dataHelper")){
            fragment.dataHelper = (LoginCheckDataHelper) dataMap.get("dataHelper");
        }
    }

    @Override
    public void unBind() {
        // The null check lets unBind be called twice without failing, and pageRootView is cleared
        // either way.
        if(fragment != null){
            fragment.viewBinder = null;
            fragment.dataHelper = null;
            fragment = null;
        }
        pageRootView = null;
    }
}
