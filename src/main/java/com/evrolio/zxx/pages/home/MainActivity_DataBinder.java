/*
 * Connects a MainActivity to a data helper and to its view binding, and carries that helper across
 * a save and restore through a map under the key "dataHelper". The constructor casts its untyped
 * arguments, puts a new FoundationDateHelper into the activity, and then binds the views from the
 * given root. unBind clears both activity fields and drops the activity reference.
 */
package com.evrolio.zxx.pages.home;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.ActivityMainBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class MainActivity_DataBinder implements CustomDataBinder, View.OnClickListener {

    MainActivity clazz;
    View pageRootView;

    /**
     * target must be a MainActivity and root a View, or these casts throw ClassCastException.
     */
    public MainActivity_DataBinder(Object target, Object inflater, Object root){
        clazz = (MainActivity) target;

        bindInject();
        bindViews((LayoutInflater) inflater, (View) root);

    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map map) {
        restoreMapDataImpl(map);
    }

    private void bindInject() {
        clazz.dataHelper = new FoundationDateHelper();

    }

    private void bindViews(LayoutInflater inflater, View viewRoot) {
        clazz.viewBinder = ActivityMainBinding.bind(viewRoot);
        pageRootView = clazz.viewBinder.getRoot();

    }

    private void bindEvents() {

    }

    @Override
    public void onClick(View v) {
        // A click is dropped whenever MotionInterceptUtil reports an intercept, before any id is
        // looked at.
        if(MotionInterceptUtil.checkMotionIntercept()){
            return;
        }
        switch (v.getId()){

        }
    }

    private HashMap saveDataToMapImpl(){
        HashMap map = new HashMap();
        map.put("dataHelper", clazz.dataHelper);
        return map;
    }

    private void restoreMapDataImpl(Map map){
        // The helper is replaced only when the key is present, so a map without it keeps the
        // helper that bindInject created.
        if(map.containsKey("dataHelper")){
            clazz.dataHelper = (FoundationDateHelper) map.get("dataHelper");
        }
    }

    @Override
    public void unBind() {
        if(clazz != null){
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
