/*
 * Connects InductryIntroductionFragment to its layout. The constructor casts its Object arguments,
 * binds the generated view binding onto the given container, and stores it in the fragment's
 * viewBinder. It then routes the back view's click to the fragment. The page has no data helper or
 * saved state: saving yields an empty map, restoring ignores its input, and unBind drops the
 * references it set.
 */
package com.evrolio.zxx.pages.occupation.introduction;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentIndustryIntroductionBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class InductryIntroductionFragment_DataBinder implements CustomDataBinder, View.OnClickListener {
    InductryIntroductionFragment clazz;
    View pageRootView;

    /**
     * The casts throw ClassCastException if the arguments are not this fragment and a View. The
     * order matters: bindEvents looks up views under pageRootView, which bindViews sets.
     */
    public InductryIntroductionFragment_DataBinder(Object objectClass, Object inflater, Object container) {
        this.clazz = (InductryIntroductionFragment) objectClass;
        bindViews((LayoutInflater) inflater, (View) container);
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
    public void restoreMapData(Map map) {
        restoreMapDataImpl(map);
    }

    private void bindViews(LayoutInflater inflater, View container) {
        // bind attaches to the already-inflated container, so the inflater argument is never used
        // here.
        clazz.viewBinder = FragmentIndustryIntroductionBinding.bind(container);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents() {
        pageRootView.findViewById(R.id.page_back_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // When MotionInterceptUtil reports an intercepted motion, the click is dropped entirely
        // and the page stays open.
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }

        switch (view.getId()) {
            case R.id.page_back_view: {
                clazz.onBackClick(view);
                break;
            }
        }
    }

    private void restoreMapDataImpl(Map in_data) {

    }

    private HashMap saveDataToMapImpl() {
        HashMap out_data = new HashMap();

        return out_data;
    }

    @Override
    public void unBind() {
        // The guard lets a second unBind call pass, because clazz is already null by then.
        if (clazz != null) {
            clazz.viewBinder = null;
            clazz = null;
        }
        pageRootView = null;
    }

    private void bindInject() {

    }
}
