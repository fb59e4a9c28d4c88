/*
 * Connects FeedBackFragment to its layout and data. The constructor first gives the fragment a new
 * data helper, then binds the view binding from the supplied root view, then attaches click
 * listeners. Clicks on the back, clear-mail and upload views are passed to the matching fragment
 * methods. The helper is saved into a map and restored from it, and unBind clears the fragment's
 * references.
 */
package com.evrolio.zxx.pages.setting.feedback;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentFeedbackBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedBackFragment_DataBinder implements CustomDataBinder,View.OnClickListener {

    View pageRootView;
    FeedBackFragment clazz;

    public FeedBackFragment_DataBinder(Object clazzObj,Object layoutInflaterObj,Object parentViewObj){
        // The argument must be a FeedBackFragment; anything else throws ClassCastException here.
        this.clazz = (FeedBackFragment) clazzObj;

        //注入数据
        bindInject();
        //初始化控件
        bindViews((LayoutInflater) layoutInflaterObj,(View) parentViewObj);
        //初始化事件
        bindEvents();
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl() ;
    }

    @Override
    public void restoreMapData(Map parcelables) {
        restoreMapDataImpl(parcelables);
    }

    private void bindInject(){
        // Runs before bindViews, so the helper already exists when the fragment's views and
        // callbacks start using it.
        clazz.dataHelper = new FeedBakcDataHelper();

    }

    private void bindViews(LayoutInflater layoutInflater,View rootView){
        clazz.viewBinder = FragmentFeedbackBinding.bind(rootView);
        pageRootView = clazz.viewBinder.getRoot() ;
    }

    private void bindEvents(){
        pageRootView.findViewById(R.id.base_toolbar_back).setOnClickListener(this);
        pageRootView.findViewById(R.id.mail_clear_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.upload_feedback_view).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        //拦截判断
        if (MotionInterceptUtil.checkMotionIntercept()) return;
        // When checkMotionIntercept returns true, the click is dropped before it reaches the
        // fragment.
        switch (v.getId()) {
            case R.id.base_toolbar_back:
                clazz.onBackClick(v);
                break;
            case R.id.upload_feedback_view:
                clazz.onConfirmViewClick(v);
                break;
            case R.id.mail_clear_view:
                clazz.onClearMainClick(v);
                break;
        }
    }

    private HashMap saveDataToMapImpl(){
        HashMap map = new HashMap();
        // Stores the helper object itself under the "dataHelper" key that restoreMapDataImpl reads
        // back.
        map.put("dataHelper",clazz.dataHelper);
        return map ;
    }

    private void restoreMapDataImpl(Map map){
        // Without the key, the helper created in bindInject is kept.
        if (map.containsKey("dataHelper"))
            clazz.dataHelper = (FeedBakcDataHelper) map.get("dataHelper");
    }

    @Override
    public void unBind() {
        // Also removes the fragment's viewBinder and dataHelper, so these must not be used after
        // unBind.
        if (clazz != null) {
            clazz.viewBinder = null;
            clazz.dataHelper = null ;
            clazz = null ;
        }

        pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        return clazz.dataHelper;
    }
}
