/*
 * Connects ValueSubFragment to its view binding and saved state. The constructor casts the untyped
 * arguments, binds the container view to SubFragmentCertificateDetailBinding and stores the result
 * in the fragment's viewBinder. saveDataToMap and restoreMapData carry the fragment's dataHelper
 * under the key "dataHelper", and unBind clears the binding and the fragment reference.
 */
package com.evrolio.zxx.pages.certificate.detail.sub_page.value_part;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.SubFragmentCertificateDetailBinding;
import com.evrolio.zxx.pages.certificate.detail.CertificateDetailDataHelper;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class ValueSubFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

	public ValueSubFragment_DataBinder(Object clazz, Object inflater, Object container) {
		// These casts throw ClassCastException unless the arguments really are a ValueSubFragment,
		// a LayoutInflater and a View.
		this.clazz = (ValueSubFragment) clazz;

		bindViews((LayoutInflater) inflater, (View) container);
	}

	ValueSubFragment clazz;
	View pageRootView;

	@Override
	public Map saveDataToMap() {
		return saveDataToMapImpl();
	}

	@Override
	public void restoreMapData(Map dataMap) {
		restoreMapDataImpl(dataMap);
	}

	private void bindViews(LayoutInflater inflater, View container) {
		clazz.viewBinder = SubFragmentCertificateDetailBinding.bind(container);
		pageRootView = clazz.viewBinder.getRoot();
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
		HashMap dataMap = new HashMap();
		dataMap.put("dataHelper", clazz.dataHelper);

		return dataMap;
	}

	private void restoreMapDataImpl(Map dataMap) {
		// The key check leaves the current dataHelper in place when the map holds no saved entry.
		if (dataMap.containsKey("dataHelper")) {
			clazz.dataHelper = (CertificateDetailDataHelper) dataMap.get("dataHelper");
		}
	}

	@Override
	public void unBind() {
		// Only the binding and the references held by this binder are cleared here; the fragment's
		// dataHelper is left as it is.
		if (clazz != null) {
			clazz.viewBinder = null;
			clazz = null;
		}
		pageRootView = null;
	}

	private void bindEvents() {
	}

	private void bindInject() {
	}

	@Override
	public BaseDataHelper getDataHelper() {
		return null;
	}
}
