/*
 * Connects CertificateNoticeFragment to its data helper, views and clicks. The constructor runs in
 * a fixed order: bindInject creates a new CertificateNoticeDataHelper, bindViews binds the
 * container to FragmentCertificateNoticeBinding, and bindEvents then uses the resulting
 * pageRootView to find the toolbar back, toolbar extra and error views. onClick routes those three
 * ids to the fragment's handlers. Saved state carries the helper under "dataHelper", and unBind
 * drops the binding, the helper and the fragment reference.
 */
package com.evrolio.zxx.pages.certificate.notice;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentCertificateNoticeBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class CertificateNoticeFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

	public CertificateNoticeFragment_DataBinder(Object clazz, Object inflater, Object container) {
		this.clazz = (CertificateNoticeFragment) clazz;
		bindInject();

		bindViews((LayoutInflater) inflater, (View) container);
		bindEvents();
	}

	CertificateNoticeFragment clazz;
	View pageRootView;

	@Override
	public Map saveDataToMap() {
		return saveDataToMapImpl();
	}

	@Override
	public void restoreMapData(Map dataMap) {
		restoreMapDataImpl(dataMap);
	}

	private void bindInject() {

		clazz.dataHelper = new CertificateNoticeDataHelper();
	}

	private void bindViews(LayoutInflater inflater, View container) {
		clazz.viewBinder = FragmentCertificateNoticeBinding.bind(container);
		pageRootView = clazz.viewBinder.getRoot();
	}

	private void bindEvents() {
		// findViewById searches under pageRootView, so these ids must exist in that layout;
		// otherwise setOnClickListener is called on null.
		pageRootView.findViewById(R.id.base_toolbar_back).setOnClickListener(this);

		pageRootView.findViewById(R.id.base_toolbar_extra_img).setOnClickListener(this);

		pageRootView.findViewById(R.id.error_include).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A click is dropped when MotionInterceptUtil reports an intercept, before any id is
		// matched.
		if (MotionInterceptUtil.checkMotionIntercept()) {
			return;
		}

		switch (v.getId()) {
			case R.id.base_toolbar_back:
				clazz.onBackClick(v);
				break;
			case R.id.base_toolbar_extra_img:
				clazz.onExtraClick(v);
				break;
			case R.id.error_include:
				clazz.onErrorClick(v);
				break;
		}
	}

	private HashMap saveDataToMapImpl() {
		HashMap dataMap = new HashMap();
		dataMap.put("dataHelper", clazz.dataHelper);

		return dataMap;
	}

	private void restoreMapDataImpl(Map dataMap) {
		if (dataMap.containsKey("dataHelper")) {
			// A restored helper replaces the new one made by bindInject and keeps its own bound id
			// and any notice it has already loaded.
			clazz.dataHelper = (CertificateNoticeDataHelper) dataMap.get("dataHelper");
		}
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

	@Override
	public BaseDataHelper getDataHelper() {
		return clazz.dataHelper;
	}
}
