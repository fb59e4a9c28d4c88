/*
 * Binds a NavigateFragment to its inflated view and wires its two exit buttons. The constructor
 * assigns FragmentNavigateBinding into the fragment's viewBinder, then registers this object as
 * the click listener of to_main_view and to_test_view. onClick maps the clicked id back to the
 * fragment's onToMainClick or onToTestClick. No state is saved or restored, and unBind releases
 * the fragment and the root view.
 */
package com.evrolio.zxx.pages.navigate;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentNavigateBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class NavigateFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    NavigateFragment clazz;
    View pageRootView;

    @Override
    public BaseDataHelper getDataHelper() {
        return null;
    }

    public NavigateFragment_DataBinder(Object clazz, Object target, Object source) {
        this.clazz = ((NavigateFragment) clazz);
        bindViews((LayoutInflater) target, (View) source);
        // Has to follow bindViews, because bindEvents finds the buttons through pageRootView,
        // which stays null until bindViews runs.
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

    private void bindViews(LayoutInflater inflater, View contentView) {
        clazz.viewBinder = FragmentNavigateBinding.bind(contentView);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents() {
        // Both buttons are registered even on pages where initView hides them; views set to GONE
        // receive no clicks.
        pageRootView.findViewById(R.id.to_main_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.to_test_view).setOnClickListener(this);
    }

    private void bindInject() {

    }

    @Override
    public void onClick(View v) {
        // A true result swallows the click, so neither callback fires.
        if(MotionInterceptUtil.checkMotionIntercept()){
            return;
        }
        // Ids other than the two buttons match no case and have no effect.
        switch (v.getId()) {
            case R.id.to_main_view:
                clazz.onToMainClick(v);
                break;
            case R.id.to_test_view:
                clazz.onToTestClick(v);
                break;
        }
    }

    private void restoreMapDataImpl(Map data) {

    }

    private HashMap saveDataToMapImpl() {
        HashMap data = new HashMap();
        return data;
    }

    @Override
    public void unBind() {
        // Clearing the fragment's viewBinder here means the fragment must not touch its bound
        // views after unbinding.
        if (clazz != null) {
            clazz.viewBinder = null;
            clazz = null;
        }
        pageRootView = null;
    }
}
