/*
 * Binds LoginFragment to FragmentLoginBinding and sends clicks on the back view to onBackClick.
 * The page has no data helper and keeps no state, so getDataHelper returns null, saveDataToMap
 * returns an empty map and restoreMapData ignores its input.
 */
package com.evrolio.zxx.pages.login.login;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentLoginBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginFragment_DataBinder implements CustomDataBinder, View.OnClickListener{

    LoginFragment fragment;
    View pageRootView;

    /**
     * No helper is injected here; the constructor only binds the views and sets up the single
     * click listener.
     */
    public LoginFragment_DataBinder(Object o, Object infator, Object rootView) {
        fragment = (LoginFragment) o;
        bindViews((LayoutInflater) infator, (View) rootView);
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
    public void restoreMapData(Map dataMap) {
        restoreMapDataImpl(dataMap);
    }

    private void bindInject(){

    }

    private void bindViews(LayoutInflater infator, View rootView){
        fragment.viewBinder = FragmentLoginBinding.bind(rootView);
        pageRootView = fragment.viewBinder.getRoot();
    }

    private void bindEvents(){
        pageRootView.findViewById(R.id.topback_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When the check returns true, the tap is ignored.
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }
        if (v.getId() == R.id.topback_view) {
            fragment.onBackClick(v);
        }
    }

    private HashMap saveDataToMapImpl(){
        return new HashMap();
    }

    private void restoreMapDataImpl(Map dataMap){

    }

    @Override
    public void unBind() {
        // Guarding fragment lets unBind run twice without failing, and pageRootView is cleared in
        // both cases.
        if(fragment != null){
            fragment.viewBinder = null;
            fragment = null;
        }
        pageRootView = null;
    }
}
