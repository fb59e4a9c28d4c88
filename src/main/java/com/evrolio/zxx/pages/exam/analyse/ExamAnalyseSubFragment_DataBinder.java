/*
 * Ties ExamAnalyseSubFragment to its generated view binding and carries its two state fields
 * through a map. The constructor binds at once, storing the binding in the fragment's viewBinder.
 * saveDataToMap and restoreMapData copy callBack and pageIndex under fixed keys. unBind clears
 * both the binding and the fragment reference, and the map methods read clazz, so they only work
 * before unBind.
 */
package com.evrolio.zxx.pages.exam.analyse;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.SubFragmentExamAnalyseBinding;
import com.evrolio.zxx.pages.exam.question_data.ExamQuestionCallBack;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class ExamAnalyseSubFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    ExamAnalyseSubFragment clazz;

    View pageRootView;

    /**
     * The arguments arrive as Object and are cast, so clazz must be an ExamAnalyseSubFragment and
     * rootView a View holding that layout.
     */
    public ExamAnalyseSubFragment_DataBinder(Object clazz, Object inflater, Object rootView) {
        this.clazz = (ExamAnalyseSubFragment) clazz;
        bindViews((LayoutInflater) inflater, (View) rootView);
    }

    @Override
    public BaseDataHelper getDataHelper() {
        // Returns null, so this binder provides no data helper of its own.
        return null;
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map map) {
        restoreMapDataImpl(map);
    }

    private void bindViews(LayoutInflater inflater, View rootView) {
        clazz.viewBinder = SubFragmentExamAnalyseBinding.bind(rootView);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindInject() {

    }

    @Override
    public void unBind() {
        if (clazz != null) {
            clazz.viewBinder = null;
            clazz = null;
        }
        pageRootView = null;
    }

    private void bindEvents() {

    }

    @Override
    public void onClick(View v) {
        //快速点击控制
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }

        switch (v.getId()) {

        }
    }

    private HashMap saveDataToMapImpl() {
        HashMap map = new HashMap();
        map.put("callBack", clazz.callBack);
        map.put("pageIndex", clazz.pageIndex);
        return map;
    }

    private void restoreMapDataImpl(Map map) {
        // A key that is missing from the map leaves the current field value in place.
        if (map.containsKey("callBack")) {
            clazz.callBack = (ExamQuestionCallBack) map.get("callBack");
        }
        if (map.containsKey("pageIndex")) {
            // The value is cast back to Integer, the same type that saveDataToMapImpl stored.
            clazz.pageIndex = (Integer) map.get("pageIndex");
        }
    }
}
