/*
 * Wires a CertificateFragment to its CertificateDataHelper. The constructor injects a new helper;
 * saveDataToMap and restoreMapData carry that helper across a save and restore under the key
 * dataHelper; and unBind drops the references to the fragment, the helper and the root view.
 */
package com.evrolio.zxx.pages.home.certificate;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class CertificateFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    CertificateFragment fragment;

    //所有的组件在这里声明...
    View pageRootView;

    /**
     * Only the fragment argument is used, and it must be a CertificateFragment or the cast throws
     * ClassCastException.
     */
    public CertificateFragment_DataBinder(Object fragment, Object dataBinderMap, Object bundle){
        this.fragment =(CertificateFragment)fragment;
        bindInject();
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map dataMap) {
        restoreMapDataImpl(dataMap);
    }

    private void bindInject() {
        fragment.dataHelper = new CertificateDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View rootView) {

        //绑定所有的子view...
        pageRootView = rootView;
    }

    private void bindEvents() {

        //绑定所有的click...
    }

    @Override
    public void onClick(View v) {

        //控制点击间隔...
        if(MotionInterceptUtil.checkMotionIntercept()) return;


        switch (v.getId()){

        }

    }

    private HashMap saveDataToMapImpl() {
        HashMap dataMap = new HashMap();

        dataMap.put("dataHelper", fragment.dataHelper);
        return dataMap;
    }

    private void restoreMapDataImpl(Map dataMap) {

        // The helper is replaced only when the key is present, so a map without it leaves the
        // fragment's current helper in place.
        if(dataMap.containsKey("dataHelper")){
            fragment.dataHelper = (CertificateDataHelper)dataMap.get("dataHelper");
        }
    }

    @Override
    public void unBind() {

        if(null != fragment) {

            if(null != fragment.dataHelper) fragment.dataHelper = null;

            fragment = null;
        }

        pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        return fragment.dataHelper;
    }
}
