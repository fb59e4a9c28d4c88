/*
 * Binds ListActivity to its data helper. On creation it puts a new ListActivityDataHelper into the
 * activity's dataHelper field. It saves that helper into a map under "dataHelper" and puts it back
 * on restore, so the loaded rows and total can be carried over. unBind clears the activity's
 * helper and drops its own references.
 */
package com.evrolio.zxx.pages.certificate;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class ListActivity_DataBinder implements CustomDataBinder, View.OnClickListener {

    ListActivity clazz;

    View pageRootView;



    public ListActivity_DataBinder(Object activityInst, Object holder, Object extra) {
        clazz = (ListActivity) activityInst;
        bindInject();
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map savedData) {
        restoreMapDataImpl(savedData);
    }

    private void bindInject() {
        // Runs from the constructor, so the activity has a helper before any of its own methods
        // use dataHelper.
        clazz.dataHelper = new ListActivityDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View rootView) {
        pageRootView = rootView;

    }

    private void bindEvents() {
    }


    @Override
    public void onClick(View v) {
        if (MotionInterceptUtil.checkMotionIntercept()) return;
        switch (v.getId()) {
        }
    }

    private HashMap saveDataToMapImpl() {
        HashMap map = new HashMap();
        map.put("dataHelper", clazz.dataHelper);
        return map;
    }

    private void restoreMapDataImpl(Map dataMap) {
        // Without the key, the helper created in bindInject is kept as it is.
        if (dataMap.containsKey("dataHelper")) {
            clazz.dataHelper = (ListActivityDataHelper) dataMap.get("dataHelper");
        }
    }

    @Override
    public void unBind() {
        // Clears the helper reference on the activity first, then this binder's own link to the
        // activity.
        if (clazz != null) {
            clazz.dataHelper=null;
            clazz = null;
        }
        pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        return clazz.dataHelper;
    }

}
