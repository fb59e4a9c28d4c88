/*
 * Links AddrSclectListActivity to its data helper. Construction creates a new
 * ConfirmationOrderDataHelper and stores it on the activity. saveDataToMap and restoreMapData
 * carry that helper through a map under the "helper" key, and unBind drops both the helper and the
 * activity reference.
 */
package com.evrolio.zxx.pages.order;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class AddrSclectListActivity_DataBinder implements CustomDataBinder, View.OnClickListener {

    View pageRootView;
    AddrSclectListActivity clazz;

    public AddrSclectListActivity_DataBinder(final Object object, Object inflater, Object container)
    {
        super();
        clazz = (AddrSclectListActivity)object;
        bindInject();
    }

    @Override
    public Map saveDataToMap()
    {
        // The map holds a single entry: the helper under the key "helper".
        return (HashMap)saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map map)
    {
        restoreMapDataImpl(map);
    }

    private void bindInject() {
        clazz.helper = new ConfirmationOrderDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View pageRoot){
        pageRootView = pageRoot;
    }

    private void bindEvents() {
    }

    @Override
    public void onClick(View v)
    {
        if(MotionInterceptUtil.checkMotionIntercept()){
            return;
        }
        switch (v.getId()) {
        }
    }

    private HashMap saveDataToMapImpl(){
        HashMap map = new HashMap();
        map.put("helper", clazz.helper);
        return map;
    }

    private void restoreMapDataImpl(Map map)
    {
        // If the map lacks the key, the current helper is left in place.
        if(map.containsKey("helper")){
            clazz.helper = (ConfirmationOrderDataHelper) map.get("helper");
        }
    }

    @Override
    public void unBind()
    {
        if(null != clazz){
            clazz.helper = null;
            clazz = null;
        }
        pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper()
    {
        return clazz.helper;
    }
}
