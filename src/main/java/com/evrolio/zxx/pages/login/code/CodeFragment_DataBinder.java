/*
 * Wires a CodeFragment to its helper, views and click handlers, and saves or restores its state.
 * The constructor runs three steps in order: it creates a fresh CodeDataHelper, binds
 * FragmentCodeBinding to the given container, then attaches this object as the click listener for
 * the back and countdown views. onClick routes those two view ids to the fragment's handlers, and
 * unBind drops all references.
 */
package com.evrolio.zxx.pages.login.code;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentCodeBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class CodeFragment_DataBinder implements CustomDataBinder, View.OnClickListener {
    CodeFragment clazz;
    View pageRootView;

    public CodeFragment_DataBinder(Object frangmentInststance,Object layoutInflaterInstance,Object containerInstance) {
        clazz = (CodeFragment) frangmentInststance;
        bindInject();
        bindViews((LayoutInflater)layoutInflaterInstance,(View)containerInstance);
        bindEvents();
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map map) {
        restoreMapDataImpl(map);
    }

    private void bindInject(){
        clazz.dataHelper = new CodeDataHelper();
    }

    private void bindViews(LayoutInflater layoutInflater,View container){
        clazz.viewBinder = FragmentCodeBinding.bind(container);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents(){
        pageRootView.findViewById(R.id.topback_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.count_down_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When MotionInterceptUtil.checkMotionIntercept returns true, the click is dropped before
        // it reaches the fragment.
        if(MotionInterceptUtil.checkMotionIntercept()){
            return ;
        }

       switch(v.getId()){
           case R.id.topback_view:
               clazz.onBackClick(v);
               break;
           case R.id.count_down_view:
               clazz.onCountdownClick(v);
               break;
       }
    }

    private HashMap saveDataToMapImpl(){
        HashMap map = new HashMap();
        // Saving the helper instance carries the phone number and the received code across a save
        // and restore.
        map.put("dataHelper",clazz.dataHelper);
        return map;
    }

    private void restoreMapDataImpl(Map map){
        // Without a saved helper, the one created in bindInject stays in place.
        if(map.containsKey("dataHelper")){ clazz.dataHelper = (CodeDataHelper) map.get("dataHelper"); }
    }

    @Override
    public void unBind() {
        // This also clears fields on the fragment, so getDataHelper must not be called after
        // unbinding.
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
