/*
 * Wires AboutFragment to its helper, views and clicks. The constructor first injects a fresh
 * AboutDataHelper, then binds FragmentAboutBinding to the given container, then routes clicks on
 * four views to the fragment's handlers. That order is needed because bindEvents finds views
 * through pageRootView, which bindViews sets. saveDataToMap and restoreMapData carry the helper
 * under the key "dataHelper", and unBind clears the fragment's references.
 */
package com.evrolio.zxx.pages.setting.about;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentAboutBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class AboutFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    AboutFragment clazz;
    View pageRootView;

    public AboutFragment_DataBinder(Object clazz, Object inflater, Object container) {
        // The arguments arrive as Object and are cast here; an argument of the wrong type throws
        // ClassCastException.
        this.clazz = (AboutFragment) clazz;

        bindInject();

        bindViews((LayoutInflater) inflater, (View) container);

        bindEvents();
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map data) {
        restoreMapDataImpl(data);
    }

    private void bindInject() {
        //inject helper
        clazz.dataHelper = new AboutDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View container) {
        //inject binder
        clazz.viewBinder = FragmentAboutBinding.bind(container);

        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents() {
        //bind click events
        pageRootView.findViewById(R.id.upgrade_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.base_toolbar_back).setOnClickListener(this);
        pageRootView.findViewById(R.id.rating_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.agreement_part_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click is dropped, with no handler called, whenever the motion check returns true.
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }

        switch (v.getId()) {
            case R.id.upgrade_part_view:
                clazz.onCheckUpgradePartClick(v);
                break;
            case R.id.base_toolbar_back:
                clazz.onBackClick(v);
                break;
            case R.id.rating_part_view:
                clazz.onRattingPartClick(v);
                break;
            case R.id.agreement_part_view:
                clazz.onAgreementPartClick(v);
                break;
        }
    }
    private HashMap saveDataToMapImpl(){
        HashMap resultMap=new HashMap();

        // The helper itself goes into the map, not a copy, together with any upgrade state it
        // holds.
        resultMap.put("dataHelper",clazz.dataHelper);

        return resultMap;
    }
    private void restoreMapDataImpl(Map RestoreData){
        // Without the key, the helper created by bindInject stays in place.
        if (RestoreData.containsKey("dataHelper")){
            clazz.dataHelper=(AboutDataHelper)RestoreData.get("dataHelper");
        }
    }

    @Override
    public void unBind() {
        // The null check makes a repeated unBind do nothing.
        if (clazz != null) {
            clazz.viewBinder = null;
            clazz.dataHelper = null;

            clazz=null;
        }
        pageRootView=null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        // Reads through clazz, so it must not be called after unBind has set it to null.
        return clazz.dataHelper;
    }
}
