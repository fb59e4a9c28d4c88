/*
 * Connects ExamCardFragment to its view binding and routes the back and finish-exam clicks to its
 * package-visible handlers. bindViews must run before bindEvents, because the listeners are looked
 * up under the pageRootView it sets. Nothing of the fragment is saved or restored: the map stays
 * empty.
 */
package com.evrolio.zxx.pages.exam.card;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentExamCardBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class ExamCardFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    ExamCardFragment clazz;

    View pageRootView;

    public ExamCardFragment_DataBinder(Object activity, Object inflater, Object rootView) {
        // The first argument must be the fragment itself; any other type throws
        // ClassCastException.
        clazz = (ExamCardFragment) (activity);
        bindViews(((LayoutInflater) inflater), ((View) rootView));
        bindEvents();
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
        clazz.viewBinder = FragmentExamCardBinding.bind(rootView);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindInject() {
    }

    private void bindEvents() {
        pageRootView.findViewById(R.id.finish_exam_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.base_toolbar_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When MotionInterceptUtil reports true the click is dropped before any handler runs.
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }
        // Ids other than the two bound in bindEvents fall through with no action.
        int id = v.getId();
        if (id == R.id.base_toolbar_back) {
            clazz.onPageBackClick(v);
        } else if (id == R.id.finish_exam_view) {
            clazz.onFinishExamClick(v);
        }
    }

    private HashMap saveDataToMapImpl() {
        HashMap map = new HashMap();
        return map;
    }

    private void restoreMapDataImpl(Map map) {
    }

    @Override
    public void unBind() {

        // Clears the fragment's binding as well as this binder's own references; the null check
        // makes a repeat call harmless.
        if (null != clazz) {
            clazz.viewBinder = null;
            clazz = null;
        }
        pageRootView = null;
    }
}
