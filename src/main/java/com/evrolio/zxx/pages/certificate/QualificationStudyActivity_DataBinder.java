/*
 * Gives QualificationStudyActivity its data helper and carries it across save and restore.
 * Construction puts a new QualificationStudyDataHelper on the activity, and saveDataToMap stores
 * it under "helper". restoreMapData puts it back when that key exists, and unBind clears both the
 * activity's helper and this binder's references.
 */
package com.evrolio.zxx.pages.certificate;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class QualificationStudyActivity_DataBinder implements CustomDataBinder, View.OnClickListener {


    private void bindEvents() {

    }


    QualificationStudyActivity clazz;
    View pageRootView;

    /**
     * Only the activity argument is used; the inflater and root view are ignored. The helper is
     * injected at once.
     */
    public QualificationStudyActivity_DataBinder(Object clazz, Object inflater, Object viewRoot) {
        this.clazz = (QualificationStudyActivity) clazz;
        bindInject();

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
        clazz.helper = new QualificationStudyDataHelper();

    }

    private void bindViews(LayoutInflater inflater, View pageRootView) {
        this.pageRootView = pageRootView;

    }


    @Override
    public void onClick(View v) {
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }
        v.getId();
    }

    private HashMap saveDataToMapImpl() {
        HashMap map = new HashMap();
        map.put("helper", this.clazz.helper);
        return map;
    }

    private void restoreMapDataImpl(Map maps) {
        // A map without the "helper" key leaves the freshly created helper in place.
        if (maps.containsKey("helper"))
            this.clazz.helper = (QualificationStudyDataHelper) maps.get("helper");
    }

    @Override
    public void unBind() {
        if (this.clazz != null) {
            this.clazz.helper = null;
            this.clazz = null;

        }
        this.pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        return clazz.helper;
    }

}
