/*
 * Connects an ExamAnswerSubFragment to its view binding and carries its callBack and pageIndex
 * across a save and restore in a plain map keyed "callBack" and "pageIndex". The constructor only
 * binds views from the given root view; no click listeners are attached, so onClick has no cases.
 */
package com.evrolio.zxx.pages.exam.answer;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.SubFragmentExamAnswerBinding;
import com.evrolio.zxx.pages.exam.question_data.ExamQuestionCallBack;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class ExamAnswerSubFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    ExamAnswerSubFragment clazz;

    View pageRootView;

    public ExamAnswerSubFragment_DataBinder(Object activity, Object inflater, Object rootView) {
        // The first argument must be the fragment itself; any other type throws ClassCastException
        // here.
        clazz = (ExamAnswerSubFragment) (activity);
        bindViews(((LayoutInflater) inflater), ((View) rootView));
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map map) {
        restoreMapDataImpl(map);
    }

    @Override
    public BaseDataHelper getDataHelper() {
        // This binder supplies no data helper; the fragment reaches its data through callBack
        // instead.
        return null;
    }

    private void bindViews(LayoutInflater inflater, View rootView) {
        clazz.viewBinder = SubFragmentExamAnswerBinding.bind(rootView);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindInject() {
    }

    private void bindEvents() {
    }

    @Override
    public void onClick(View v) {
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }
        switch (v.getId()) {
        }
    }

    private HashMap saveDataToMapImpl() {
        HashMap map = new HashMap();
        map.put("callBack",clazz.callBack);
        map.put("pageIndex",clazz.pageIndex);
        return map;
    }

    private void restoreMapDataImpl(Map map) {
        // Each key is applied only if present, so a map without it leaves the fragment's current
        // value, for example pageIndex stays 0.
        if(map.containsKey("callBack")){
            clazz.callBack = (ExamQuestionCallBack) map.get("callBack");
        }

        if(map.containsKey("pageIndex")){
            // The cast matches the Integer that saveDataToMapImpl put under this key.
            clazz.pageIndex = (Integer) map.get("pageIndex");
        }
    }

    @Override
    public void unBind() {

        // The null check lets unBind run a second time without error.
        if (null != clazz) {
            clazz.viewBinder = null;
            clazz = null;
        }
        pageRootView = null;
    }
}
