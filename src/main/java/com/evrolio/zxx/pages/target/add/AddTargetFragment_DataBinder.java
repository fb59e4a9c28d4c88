/*
 * Connects the add-target page to its fragment. The constructor sets a new AddTargetDataHelper on
 * the fragment, binds the views onto it, and listens for clicks on the back and confirm views.
 * Clicks are passed to fragment handlers by view id unless MotionInterceptUtil intercepts them.
 * The helper is saved under "dataHelper" and put back on restore, so the selection and search
 * results carry over. unBind clears the fragment's fields.
 */
package com.evrolio.zxx.pages.target.add;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentAddTargetBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加目标界面，Bind页面
 */
public class AddTargetFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    AddTargetFragment clazz;

    public AddTargetFragment_DataBinder(Object clazz, Object inflater, Object rootView) {
        this.clazz = (AddTargetFragment) clazz;
        // The order matters. The helper must exist before anything uses it, and bindViews sets
        // pageRootView, which bindEvents then uses.
        bindInject();
        bindViews(((LayoutInflater) inflater), ((View) rootView));
        bindEvents();
    }


    @Override
    public BaseDataHelper getDataHelper() {
        return clazz.dataHelper;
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
        clazz.dataHelper = new AddTargetDataHelper();
    }


    View pageRootView;

    private void bindViews(LayoutInflater inflater, View rootView) {
        clazz.viewBinder = FragmentAddTargetBinding.bind(rootView);
        pageRootView = clazz.viewBinder.getRoot();
    }


    private void bindEvents() {
        pageRootView.findViewById(R.id.topback_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.confirm_view).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // While MotionInterceptUtil reports an intercept, the click is ignored.
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }
        switch (v.getId()) {
            case R.id.confirm_view:
                clazz.onConfirmTargetClick(v);
                break;
            case R.id.topback_view:
                clazz.onBackClick(v);
                break;
        }
    }

    private HashMap saveDataToMapImpl() {
        HashMap dataMap = new HashMap();
        // The helper object itself goes into the map, so the fragment's selection and flags carry
        // over along with it.
        dataMap.put("dataHelper", clazz.dataHelper);
        return dataMap;
    }


    @Override
    public void unBind() {
        if (clazz != null) {
            clazz.viewBinder = null;
            clazz.dataHelper = null;
            clazz = null;
        }
        pageRootView = null;
    }

    /**
     * If the key is missing, the helper created in bindInject is kept. If the key is present, that
     * helper is replaced by the saved one.
     */
    private void restoreMapDataImpl(Map data) {
        if (data.containsKey("dataHelper")) {
            clazz.dataHelper = (AddTargetDataHelper) data.get("dataHelper");
        }
    }
}
