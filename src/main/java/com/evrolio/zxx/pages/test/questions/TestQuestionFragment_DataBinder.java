/*
 * Connects a TestQuestionFragment to its layout and its saved state. The constructor creates the
 * fragment's data helper, binds the view binding from the given container, and then attaches click
 * listeners that pass taps to the fragment's handlers. saveDataToMap and restoreMapData carry the
 * callback and the data helper through a map, and unBind clears the fragment's references.
 * Listeners are looked up through pageRootView, so bindViews has to run before bindEvents.
 */
package com.evrolio.zxx.pages.test.questions;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentTestQuestionBinding;
import com.evrolio.zxx.pages.test.TestCallBack;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class TestQuestionFragment_DataBinder implements CustomDataBinder,View.OnClickListener {
    View pageRootView;
    TestQuestionFragment clazz;

    public TestQuestionFragment_DataBinder(Object clazz,Object inflater,Object container){
        this.clazz = (TestQuestionFragment)clazz;
        bindInject();
        bindViews((LayoutInflater)inflater,(View)container);
        bindEvents();
    }
    public Map saveDataToMap(){return saveDataToMapImpl();}
    public void restoreMapData(Map map){restoreMapDataImpl(map);}

    private void bindInject(){
        // Runs first, so a data helper exists even when restoreMapData is never called; a restored
        // map replaces it later.
        clazz.dataHelper = new TestQuestionDataHelper();
    }
    private void bindViews(LayoutInflater inflater, View container){
        clazz.viewBinder = FragmentTestQuestionBinding.bind(container);
        this.pageRootView = clazz.viewBinder.getRoot();
    }
    private void bindEvents(){
        pageRootView.findViewById(R.id.base_toolbar_back).setOnClickListener(this);
        pageRootView.findViewById(R.id.error_include).setOnClickListener(this);
        pageRootView.findViewById(R.id.tolast_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Drops the click when the motion check reports an intercept, so none of the three
        // handlers runs.
        if(MotionInterceptUtil.checkMotionIntercept()){
            return;
        }

        switch (view.getId()){
            case R.id.base_toolbar_back:clazz.onPageBackClick(view);break;
            case R.id.error_include:clazz.onErrorViewClick(view);break;
            case R.id.tolast_view:clazz.onToLastClick(view);break;
        }
    }

    private HashMap saveDataToMapImpl(){
        HashMap map = new HashMap();

        map.put("callBack",clazz.callBack);
        map.put("dataHelper",clazz.dataHelper);

        return map;
    }
    private void restoreMapDataImpl(Map map){
        // Only keys present in the map overwrite the fields; a map without "dataHelper" leaves the
        // helper made in bindInject in place.
        if(map.containsKey("callBack")){
            clazz.callBack = (TestCallBack)map.get("callBack");
        }
        if(map.containsKey("dataHelper")){
            clazz.dataHelper = (TestQuestionDataHelper)map.get("dataHelper");
        }
    }

    @Override
    public void unBind(){
        if(clazz != null) {
            clazz.viewBinder = null;
            clazz.dataHelper = null;

            clazz = null;
        }

        pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        // Reads through clazz, which unBind sets to null, so this must be called before unBind.
        return clazz.dataHelper;
    }
}
