/*
 * Binds a TestQuestionSubFragment to its layout and saves its page state. The constructor only
 * attaches the view binding, and saveDataToMap and restoreMapData carry the callback and the page
 * index through a map. getDataHelper returns null because the sub-page reads its data through its
 * callback.
 */
package com.evrolio.zxx.pages.test.questions;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.SubFragmentTestQuestionBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class TestQuestionSubFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    TestQuestionSubFragment clazz;

    View pageRootView;

    public TestQuestionSubFragment_DataBinder(Object activity, Object inflater, Object rootView) {
        clazz = (TestQuestionSubFragment) (activity);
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
        return null;
    }

    private void bindViews(LayoutInflater inflater, View rootView) {
        clazz.viewBinder = SubFragmentTestQuestionBinding.bind(rootView);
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
        // pageIndex is stored boxed as an Integer, which matches the cast in restoreMapDataImpl.
        map.put("pageIndex",clazz.pageIndex);
        return map;
    }

    private void restoreMapDataImpl(Map map) {
        // Each field is replaced only when its key is present, so a partial map keeps the current
        // values.
        if(map.containsKey("callBack")){
            clazz.callBack = (TestQuestionCallBack) map.get("callBack");
        }

        if(map.containsKey("pageIndex")){
            clazz.pageIndex = (Integer) map.get("pageIndex");
        }
    }

    @Override
    public void unBind() {

        if (null != clazz) {
            // Clearing viewBinder and clazz stops the binder from holding the fragment or its
            // views after unbinding.
            clazz.viewBinder = null;
            clazz = null;
        }
        pageRootView = null;
    }
}
