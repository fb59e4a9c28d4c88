/*
 * Wires CertificateDetailFragment to its view binding and data helper. The constructor injects a
 * new helper, binds views from the container and attaches click listeners, in that order, since
 * the listeners look up views under pageRootView. Clicks are routed to the fragment's handlers
 * unless MotionInterceptUtil reports an intercept. The helper is saved to and restored from a map
 * so loaded data can survive recreation. unBind drops all references.
 */
package com.evrolio.zxx.pages.certificate.detail;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentCertificateDetailBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class CertificateDetailFragment_DataBinder implements CustomDataBinder, View.OnClickListener {
    CertificateDetailFragment clazz;
    View pageRootView;

    public CertificateDetailFragment_DataBinder(Object clazz, Object inflater, Object container) {
        this.clazz = (CertificateDetailFragment) clazz;
        bindInject();
        // The container argument is used as the root view for the generated binding.
        bindViews((LayoutInflater) inflater, (View) container);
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

    private void bindInject() {
        clazz.dataHelper = new CertificateDetailDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View rootView) {
        clazz.viewBinder = FragmentCertificateDetailBinding.bind(rootView);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents() {
        pageRootView.findViewById(R.id.back_include).setOnClickListener(this);
        pageRootView.findViewById(R.id.notice_close_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.extra_light_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.extra_primary_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.content_introduction_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.error_include).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while a motion intercept is active.
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }

        switch (view.getId()) {
            case R.id.back_include: {
                clazz.onBackClick(view);
            }
            break;
            case R.id.notice_close_view: {
                clazz.onSwitcherCloseClick(view);
            }
            break;
            // Both extra buttons lead to the same add-to-prepare handler.
            case R.id.extra_light_view: {
                clazz.onExtraClick(view);
            }
            break;
            case R.id.extra_primary_view: {
                clazz.onExtraClick(view);
            }
            break;
            case R.id.content_introduction_view: {
                clazz.onShowMoreClick(view);
            }
            break;
            case R.id.error_include: {
                clazz.onErrorClick(view);
            }
            break;
        }
    }

    private HashMap saveDataToMapImpl() {
        // Only the helper is saved, so a restored page keeps its bound id and any loaded detail.
        HashMap map = new HashMap();
        map.put("dataHelper", clazz.dataHelper);
        return map;
    }

    private void restoreMapDataImpl(Map map) {
        // Without the key, the fresh helper from bindInject is kept.
        if (map.containsKey("dataHelper")) {
            clazz.dataHelper = (CertificateDetailDataHelper) map.get("dataHelper");
        }
    }

    @Override
    public void unBind() {
        // Safe to call more than once; later calls only clear pageRootView again.
        if (clazz != null) {
            clazz.viewBinder = null;
            clazz.dataHelper = null;
            clazz = null;
        }

        this.pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        return clazz.dataHelper;
    }
}
