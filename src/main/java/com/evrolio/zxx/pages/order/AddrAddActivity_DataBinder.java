/*
 * Binds AddrAddActivity to its data helper. The constructor creates a fresh AddrAddDataHelper and
 * assigns it to the page. saveDataToMap and restoreMapData carry that same helper instance under
 * the key "helper", so a restored page keeps its loaded region lists. unBind drops both the helper
 * and the page reference.
 */
package com.evrolio.zxx.pages.order;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class AddrAddActivity_DataBinder implements CustomDataBinder, View.OnClickListener
{
	AddrAddActivity clazz;
	View pageRootView;
    
	/**
	 * Only the page argument is used; it must be an AddrAddActivity or the cast throws.
	 */
	public AddrAddActivity_DataBinder(Object page, Object inflater, Object rootView)
	{
		clazz = (AddrAddActivity) page;
        
		bindInject();
	}
	
	@Override
	public Map saveDataToMap()
	{
		return saveDataToMapImpl();
	}
	
	@Override
	public void restoreMapData(Map savedDataMap)
	{
		restoreMapDataImpl(savedDataMap);
	}
	
	private void bindInject()
	{
		clazz.helper = new AddrAddDataHelper();
	}
	
	private void bindViews(LayoutInflater inflater, View rootView)
	{
		pageRootView = rootView;
	}
	
	private void bindEvents()
	{
	
	}
	
	@Override
	public void onClick(View v)
	{
		if (MotionInterceptUtil.checkMotionIntercept())
		{
			return;
		}
		
		switch (v.getId())
		{
		
		}
	}
    
	private HashMap saveDataToMapImpl()
	{
		HashMap savedDataMap = new HashMap();
		savedDataMap.put("helper", clazz.helper);
		return savedDataMap;
	}
	
	private void restoreMapDataImpl(Map savedDataMap)
	{
		if(savedDataMap.containsKey("helper"))
		{
			// A saved map without the key leaves in place the helper created by the constructor.
			clazz.helper = (AddrAddDataHelper) savedDataMap.get
            ("helper");
		}
	}
	
	@Override
	public void unBind()
	{
		if(clazz != null)
		{
			// Clearing the page's helper field before dropping the page means the page no longer
			// holds the helper after unbinding.
			clazz.helper = null;
			clazz = null;
		}
		pageRootView = null;
	}
	
	@Override
	public BaseDataHelper getDataHelper()
	{
		// Reads through clazz, so it must be called before unBind sets clazz to null.
		return clazz.helper;
	}
}
