/*
 * Gives AddQualificationActivity an AddQualificationDataHelper and carries it through save and
 * restore under the key "dataHelper". The constructor only injects the helper and binds no views
 * or events. saveDataToMap puts the current helper into a map. restoreMapData replaces the
 * injected helper with the saved one, and unBind clears it.
 */
package com.evrolio.zxx.pages.certificate;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class AddQualificationActivity_DataBinder implements CustomDataBinder, View.OnClickListener
{
    AddQualificationActivity clazz;

    public AddQualificationActivity_DataBinder(Object clazz, Object inflater, Object rootView)
    {
        this.clazz = (AddQualificationActivity) clazz;
        // A new helper is made on every construction, and restoreMapData may later overwrite it
        // with the saved one.
        bindInject();
    }

    @Override
    public Map saveDataToMap()
    {
        return saveDataToMapImpl();
    }

    @Override
    public BaseDataHelper getDataHelper()
    {
        // Returns null once unBind has cleared the helper.
        return clazz.dataHelper;
    }

    @Override
    public void restoreMapData(Map mapData)
    {
        restoreMapDataImpl(mapData);
    }

    private void bindInject()
    {
        clazz.dataHelper = new com.evrolio.zxx.pages.certificate.AddQualificationDataHelper();
    }

    View pageRootView;

    private void bindViews(LayoutInflater inflater, View rootView)
    {
        pageRootView = rootView;
    }

    private void bindEvents()
    {
    }

    @Override
    public void onClick(View v)
    {
        if (MotionInterceptUtil.checkMotionIntercept())
            return;
        v.getId();
    }

    private HashMap saveDataToMapImpl()
    {
        HashMap retData = new HashMap();
        // The map holds a reference to the helper itself, not a copy.
        retData.put("dataHelper", clazz.dataHelper);
        return retData;
    }

    private void restoreMapDataImpl(Map mapData)
    {
        // If the key is absent, the freshly injected helper is kept, so restoring from an empty
        // map leaves the activity with a blank helper.
        if (mapData.containsKey("dataHelper"))
        {
            // The key must match the one written in saveDataToMapImpl, and the cast fails if
            // something else is stored there.
            clazz.dataHelper = (com.evrolio.zxx.pages.certificate.AddQualificationDataHelper) mapData.get("dataHelper");
        }
    }

    @Override
    public void unBind()
    {
        if (clazz != null)
        {
            // After this the activity has no helper until a new binder is constructed.
            clazz.dataHelper = null;

            clazz = null;
        }
        pageRootView = null;
    }

}
