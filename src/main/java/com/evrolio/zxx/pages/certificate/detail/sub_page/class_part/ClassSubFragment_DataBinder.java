/*
 * Connects a ClassSubFragment to its view binding and saves or restores the fragment's data helper
 * through a map. The constructor binds the layout straight away, setting the fragment's
 * viewBinder. saveDataToMap and restoreMapData carry the helper under the key "dataHelper". unBind
 * clears the fragment's binding and the references held here.
 */
package com.evrolio.zxx.pages.certificate.detail.sub_page.class_part;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.SubFragmentCertificateDetailBinding;
import com.evrolio.zxx.pages.certificate.detail.CertificateDetailDataHelper;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class ClassSubFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    @SuppressWarnings("all")
    View pageRootView;

    public BaseDataHelper getDataHelper() {
        return null;
    }

    ClassSubFragment clazz;

    /**
     * 调用此处的 {@link #bindViews(LayoutInflater, View)}
     * {@link #bindEvents()} 和 {@link #bindInject()} 暂时尚未用到
     */
    public ClassSubFragment_DataBinder(Object activity, Object inflater, Object root) {
        // The first argument must be a ClassSubFragment, and the root must be a View, or the casts
        // throw ClassCastException.
        this.clazz = (ClassSubFragment)activity;
        bindViews((LayoutInflater) inflater, (View)root);
        bindEvents();
        bindInject();
    }

    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    public void restoreMapData(Map map) {
        restoreMapDataImpl(map);
    }

    private void bindViews(LayoutInflater inflater, View root) {
        // The inflater goes unused; the binding attaches to the root view that has already been
        // inflated.
        clazz.viewBinder = SubFragmentCertificateDetailBinding.bind(root);
        this.pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents() {
    }

    private void bindInject() {
    }

    public void onClick(View v) {
        // Returns early whenever MotionInterceptUtil reports an intercepted motion, so no click is
        // handled at that moment.
        if (MotionInterceptUtil.checkMotionIntercept()){
            return;
        }

        switch (v.getId()) {

        }

    }


    @SuppressWarnings("unchecked")
    private HashMap saveDataToMapImpl() {
        HashMap mapData = new HashMap();

        // HashMap.put stores the fragment's helper reference, so restoring hands back the same
        // object.
        mapData.put("dataHelper", clazz.dataHelper);

        return mapData;
    }

    private void restoreMapDataImpl(Map map) {
        // A map without the key leaves the current helper unchanged; a value of another type makes
        // the cast throw.
        if (map.containsKey("dataHelper")) {
            clazz.dataHelper = (CertificateDetailDataHelper) map.get("dataHelper");
        }
    }

    @Override
    public void unBind() {
        // The null check makes a second unBind harmless; it only clears pageRootView again.
        if (clazz != null) {
            clazz.viewBinder = null;
            clazz = null;
        }

        pageRootView = null;
    }



}
