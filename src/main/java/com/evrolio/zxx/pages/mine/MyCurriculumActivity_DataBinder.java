/*
 * Connects a MyCurriculumActivity to its MyCurriculumDataHelper. The constructor casts the
 * activity and installs a new helper. saveDataToMap and restoreMapData carry that helper through a
 * map under the "dataHelper" key, and unBind drops the references. onClick first asks
 * MotionInterceptUtil whether to ignore the touch.
 */
package com.evrolio.zxx.pages.mine;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class MyCurriculumActivity_DataBinder implements CustomDataBinder,View.OnClickListener{

    MyCurriculumActivity clazz;

    View pageRootView;

    public MyCurriculumActivity_DataBinder(Object clazz, Object pageRootView, Object dataSourceObj) {
        // The cast throws ClassCastException for any other type, and bindInject must run after it
        // because it writes into the cast activity.
        this.clazz = ((MyCurriculumActivity)clazz);
        bindInject();
    }

    @Override
    public Map saveDataToMap() {
        return this.saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map savedData) {
        this.restoreMapDataImpl(savedData);
    }

    private void bindInject() {
        clazz.dataHelper = new MyCurriculumDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View rootView) {
        this.pageRootView = rootView;
    }

    private void bindEvents() {
    }

    @Override
    public void onClick(View v){

        if(MotionInterceptUtil.checkMotionIntercept()){
            return;
        }

        switch (v.getId()) {
        
        }
    }

    private HashMap saveDataToMapImpl() {

        HashMap objMap = new HashMap();

        objMap.put("dataHelper", clazz.dataHelper);

        return objMap;
    }

    private void restoreMapDataImpl(Map savedData) {

        // If the key is absent, the helper installed by bindInject stays in place.
        if(savedData.containsKey("dataHelper")) {
            clazz.dataHelper = (MyCurriculumDataHelper)savedData.get("dataHelper");
        }

    }

    @Override
    public void unBind() {
        // The null check lets unBind run twice; a second call only clears pageRootView.
        if(clazz!=null){
            clazz.dataHelper  = null;
            clazz = null;
        }
        pageRootView= null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        // Call only before unBind, since clazz is null afterwards.
        return clazz.dataHelper;
    }

}
