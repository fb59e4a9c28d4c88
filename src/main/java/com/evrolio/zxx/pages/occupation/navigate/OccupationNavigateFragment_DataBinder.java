/*
 * Wires the occupation navigation fragment to its layout and state. The constructor creates the
 * data helper, binds the view binding from the given root view and attaches click listeners, in
 * that order because the listeners are found through the root that bindViews stores. Clicks on the
 * back, dismiss-window and error views are routed to the fragment's handlers. The helper is saved
 * to and restored from a map under the key "dataHelper", and unBind drops the fragment's helper
 * and binding along with this binder's own references.
 */
package com.evrolio.zxx.pages.occupation.navigate;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentOccupationNavigateBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class  OccupationNavigateFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

     OccupationNavigateFragment clazz;
     View pageRootView;


    public OccupationNavigateFragment_DataBinder(Object target, Object inflater, Object parent) {
        clazz = (OccupationNavigateFragment) target;

        bindInject();
        bindViews((LayoutInflater) inflater, (View) parent);
        bindEvents();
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
        clazz.dataHelper = new OccupationNavigateDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View rootView) {
        clazz.viewBinder = FragmentOccupationNavigateBinding.bind(rootView);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents() {
        pageRootView.findViewById(R.id.topback_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.window_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.error_include).setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
        // When checkMotionIntercept returns true the click is dropped and no handler runs.
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }

        switch (view.getId()) {
            case R.id.topback_view:
                clazz.onBackClick(view);
                break;

            case R.id.error_include:
                clazz.onErrorClick(view);
                break;

            case R.id.window_view:
                clazz.onDismissWindowClick(view);
                break;

        }
    }

    private HashMap saveDataToMapImpl() {
        HashMap dataMap = new HashMap();

        // The helper object itself is stored, so its cached industry and field lists and its
        // selection come back in restoreMapData.
        dataMap.put("dataHelper", clazz.dataHelper);

        return dataMap;
    }

    private void restoreMapDataImpl(Map dataMap) {

        // Without the key, the fragment keeps the helper created in bindInject.
        if (dataMap.containsKey("dataHelper")) {
            clazz.dataHelper = (OccupationNavigateDataHelper) dataMap.get("dataHelper");
        }

    }

    @Override
    public void unBind() {
        // Clears the fragment's fields before dropping the reference to the fragment itself.
        if (clazz != null) {

            clazz.viewBinder = null;
            clazz.dataHelper = null;

        }

        clazz = null;
        pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        return clazz.dataHelper;
    }
}
