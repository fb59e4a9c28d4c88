/*
 * Connects an ExamResultFragment to its view binding, data helper and click handlers, and saves or
 * restores the helper across re-creation. The constructor creates the helper, binds the layout,
 * then attaches clicks to the back and error views, which onClick passes to the fragment.
 * saveDataToMap stores the helper object under "dataHelper", and restoreMapData puts it back so
 * loaded card data can be reused. unBind clears the fragment's references and its own.
 */
package com.evrolio.zxx.pages.exam.result;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentExamResultBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class ExamResultFragment_DataBinder implements CustomDataBinder,View.OnClickListener {
    ExamResultFragment clazz;
    View pageRootView;

    public ExamResultFragment_DataBinder(Object fragment,Object inflater,Object rootView){
        clazz = (ExamResultFragment) fragment;
        // The helper is created before the views are bound, and events attach last because
        // bindEvents searches pageRootView, which bindViews sets.
        bindInject();
        bindViews((LayoutInflater) inflater, (View) rootView);
        bindEvents();
    }

    @Override
    public void onClick(View view) {
        // Returns early and does nothing when MotionInterceptUtil.checkMotionIntercept() returns
        // true.
        if(MotionInterceptUtil.checkMotionIntercept()) return;
        int i = view.getId();
        if (i == R.id.back_include) {
            clazz.onPageBackClick(view);
        } else if (i == R.id.error_include) {
            clazz.onErrorViewClick(view);
        }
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

    private void bindInject(){
        clazz.dataHelper = new ExamResultDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View rootView){
        clazz.viewBinder = FragmentExamResultBinding.bind(rootView);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents(){
        pageRootView.findViewById(R.id.back_include).setOnClickListener(this);
        pageRootView.findViewById(R.id.error_include).setOnClickListener(this);
    }

    private HashMap saveDataToMapImpl(){
        HashMap dataMap = new HashMap<>();
        dataMap.put("dataHelper",clazz.dataHelper);
        return dataMap;
    }

    private void restoreMapDataImpl(Map data){
        // With no saved entry, the helper the constructor created stays in place.
        if(data.containsKey("dataHelper")){
            clazz.dataHelper = (ExamResultDataHelper)data.get("dataHelper");
        }
    }

    @Override
    public void unBind() {
        // The null check lets a second call pass without error.
        if(clazz != null){
            clazz.viewBinder = null;
            clazz.dataHelper = null;
            clazz = null;
        }
        pageRootView = null;
    }
}
