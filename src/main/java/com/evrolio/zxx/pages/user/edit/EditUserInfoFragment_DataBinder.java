/*
 * Binds an EditUserInfoFragment to its layout and routes three clicks to it: the toolbar back
 * button, the toolbar extra text used as the save button, and the clear button. The fragment keeps
 * no state through this binder, so the saved map is always empty and restoring does nothing.
 * getDataHelper returns null; the fragment receives its helper through initFragment.
 */
package com.evrolio.zxx.pages.user.edit;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentEditUserInfoBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class EditUserInfoFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    EditUserInfoFragment clazz;
    View pageRootView;

    public EditUserInfoFragment_DataBinder(Object clazz, Object inflater, Object rootView) {
        this.clazz = (EditUserInfoFragment) clazz;
        // bindViews sets pageRootView, which bindEvents uses to look up the three views.
        bindViews((LayoutInflater) inflater, (View) rootView);
        bindEvents();
    }

    @Override
    public BaseDataHelper getDataHelper() {
        return null;
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map data) {
        restoreMapDataImpl(data);
    }

    private void bindViews(LayoutInflater inflater, View rootView) {
        clazz.viewBinder = FragmentEditUserInfoBinding.bind(rootView);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents() {
        pageRootView.findViewById(R.id.base_toolbar_back).setOnClickListener(this);
        pageRootView.findViewById(R.id.base_toolbar_extra_text).setOnClickListener(this);
        pageRootView.findViewById(R.id.clear_edit_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the motion check reports an intercept.
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }
        switch (v.getId()) {
            case R.id.base_toolbar_back:
                clazz.onBackClick(v);
                break;
            case R.id.base_toolbar_extra_text:
                clazz.onSaveClick(v);
                break;
            case R.id.clear_edit_view:
                clazz.onClearClick(v);
                break;
        }
    }

    private HashMap saveDataToMapImpl() {
        // Returns a fresh empty map each time, since nothing on this page is carried through the
        // map.
        return new HashMap();
    }

    private void restoreMapDataImpl(Map data) {
    }

    @Override
    public void unBind() {
        if (clazz != null) {
            // Releases the binding and the fragment so the binder holds no view after unbinding.
            clazz.viewBinder = null;
            clazz = null;
        }
        pageRootView = null;
    }
}
