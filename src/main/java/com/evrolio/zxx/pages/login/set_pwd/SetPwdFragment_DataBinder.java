package com.evrolio.zxx.pages.login.set_pwd;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentSetPwdBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Wires a SetPwdFragment to its helper, its view binding and its click handling. The constructor
 * runs its steps in order: it creates the SetPwdDataHelper, binds FragmentSetPwdBinding to the
 * given container view, and then registers itself as click listener on the confirm and back views
 * under that root. saveDataToMap and restoreMapData carry the helper across under the key
 * dataHelper. unBind clears every reference it set.
 */
public class SetPwdFragment_DataBinder implements CustomDataBinder, View.OnClickListener {
    SetPwdFragment clazz;
    View pageRootView;

    public SetPwdFragment_DataBinder(Object activity, Object inflater, Object mainContainer) {
        // The three constructor arguments arrive as Object and are cast here; a wrong type fails
        // with ClassCastException.
        clazz = ((SetPwdFragment) activity);
        //1、绑定注入参数
        bindInject();
        //2、绑定ViewBinding
        bindViews((LayoutInflater) inflater, (View) mainContainer);
        //4、绑定事件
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


    /**
     * Fixme 1、绑定数据注入、业务数据处理对象
     */
    private void bindInject() {
        clazz.dataHelper = new SetPwdDataHelper();
    }


    /**
     * Fixme 2、绑定ViewBinding
     */
    private void bindViews(LayoutInflater inflater, View container) {
        clazz.viewBinder = FragmentSetPwdBinding.bind(container);
        pageRootView = clazz.viewBinder.getRoot();
    }

    /**
     * Fixme 4、绑定事件【View.OnClickListener】
     */
    private void bindEvents() {
        // The lookup goes through the root view, so bindViews must already have run.
        pageRootView.findViewById(R.id.confirm_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.topback_view).setOnClickListener(this);
    }

    /**
     * 点击事件分发
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // When checkMotionIntercept returns true, the click is dropped before it is dispatched.
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }
        switch (v.getId()) {
            //自定义点击事件
            case R.id.confirm_view:
                clazz.onConfirmClick(v);
                break;
            case R.id.topback_view:
                clazz.onBackClick(v);
                break;
            //其他点击事件
            default:
                break;
        }
    }

    /**
     * Fixme 保存需要保留的数据
     *
     * @return
     */
    private HashMap saveDataToMapImpl() {
        HashMap map = new HashMap();
        map.put("dataHelper", clazz.dataHelper);
        return map;
    }

    /**
     * Fixme 数据保留后恢复
     *
     * @param map
     */
    private void restoreMapDataImpl(Map map) {
        if (map.containsKey("dataHelper")) {
            // Without the key, the helper created in bindInject stays in place.
            clazz.dataHelper = (SetPwdDataHelper) map.get("dataHelper");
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
        // Reads through clazz, so it is valid only before unBind.
        return clazz.dataHelper;
    }
}
