/*
 * Connects AgreementActivity to its layout. The constructor casts the activity, builds an
 * ActivityAgreementBinding from the root view, stores it in the activity's viewBinder and then
 * wires the back button. The page keeps no state across save and restore, and it has no data
 * helper. unBind drops the references in both directions.
 */
package com.evrolio.zxx.pages.agreement;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.ActivityAgreementBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class AgreementActivity_DataBinder implements CustomDataBinder, View.OnClickListener
{
    AgreementActivity clazz;

    public AgreementActivity_DataBinder(Object clazz, Object inflater, Object rootView)
    {
        this.clazz = (AgreementActivity) clazz;
        // bindViews must run before bindEvents, because bindEvents looks up the button through
        // pageRootView.
        bindViews((LayoutInflater) inflater, (View) rootView);
        bindEvents();
    }

    @Override
    public Map saveDataToMap()
    {
        return saveDataToMapImpl();
    }

    @Override
    public BaseDataHelper getDataHelper()
    {
        return null;
    }

    @Override
    public void restoreMapData(Map mapData)
    {
        restoreMapDataImpl(mapData);
    }

    private void bindInject()
    {
    }

    View pageRootView;

    private void bindViews(LayoutInflater inflater, View rootView)
    {
        clazz.viewBinder = ActivityAgreementBinding.bind(rootView);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents()
    {
        // This binder is the only listener and sends the click to onClick below.
        pageRootView.findViewById(R.id.topback_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // When MotionInterceptUtil.checkMotionIntercept() returns true, the method returns early
        // and no handler runs.
        if (MotionInterceptUtil.checkMotionIntercept())
            return;
        int resourceId = v.getId();
        if (resourceId == R.id.topback_view)
            clazz.onBackClick(v);
    }

    private HashMap saveDataToMapImpl()
    {
        // Always empty, and restoreMapDataImpl ignores its input, so a saved and restored page
        // rebuilds its view purely from the intent.
        HashMap retData = new HashMap();
        return retData;
    }

    private void restoreMapDataImpl(Map mapData)
    {
    }

    @Override
    public void unBind()
    {
        if (clazz != null)
        {
            // Clearing the binding here means any later call to getWebView on the activity would
            // hit a null viewBinder.
            clazz.viewBinder = null;

            clazz = null;
        }
        pageRootView = null;
    }

}
