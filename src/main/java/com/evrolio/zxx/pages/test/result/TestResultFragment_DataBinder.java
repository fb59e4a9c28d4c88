/*
 * Connects a TestResultFragment to its layout and its saved state. The constructor creates a
 * TestResultDataHelper, binds the view binding from the container, and then registers five click
 * targets whose taps go to the fragment's handlers. The callback and the data helper can be saved
 * to a map and restored from it, and unBind drops every reference to the fragment and its views.
 * bindEvents depends on pageRootView, which bindViews sets, so the order of calls in the
 * constructor matters.
 */
package com.evrolio.zxx.pages.test.result;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentTestResultBinding;
import com.evrolio.zxx.pages.test.TestCallBack;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class TestResultFragment_DataBinder implements CustomDataBinder,View.OnClickListener {
    View pageRootView;
    TestResultFragment clazz;

    public TestResultFragment_DataBinder(Object clazz,Object inflater,Object container){
        this.clazz = (TestResultFragment)clazz;
        bindInject();
        bindViews((LayoutInflater)inflater,(View)container);
        bindEvents();
    }
    public Map saveDataToMap(){return saveDataToMapImpl();}
    public void restoreMapData(Map map){restoreMapDataImpl(map);}

    private void bindInject(){
        // Created before binding so the helper exists even if no saved map is restored.
        clazz.dataHelper = new TestResultDataHelper();
    }
    private void bindViews(LayoutInflater inflater, View container){
        clazz.viewBinder = FragmentTestResultBinding.bind(container);
        this.pageRootView = clazz.viewBinder.getRoot();
    }
    private void bindEvents(){
        pageRootView.findViewById(R.id.back_include).setOnClickListener(this);
        pageRootView.findViewById(R.id.extra_include).setOnClickListener(this);
        pageRootView.findViewById(R.id.error_include).setOnClickListener(this);
        pageRootView.findViewById(R.id.go_another_test_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.test_again_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every click is ignored while the motion check reports an intercept, for all five
        // targets.
        if(MotionInterceptUtil.checkMotionIntercept()){
            return;
        }

        switch (view.getId()){
            case R.id.back_include:clazz.onPageBackClick(view);break;
            case R.id.extra_include:clazz.onShareClick(view);break;
            case R.id.error_include:clazz.onErrorViewClick(view);break;
            case R.id.go_another_test_view:clazz.onDoAnotherTestClick(view);break;
            case R.id.test_again_view:clazz.onTestAgainClick(view);break;
        }
    }

    private HashMap saveDataToMapImpl(){
        HashMap map = new HashMap();

        map.put("callBack",clazz.callBack);
        map.put("dataHelper",clazz.dataHelper);

        return map;
    }
    private void restoreMapDataImpl(Map map){
        // Keys missing from the map leave the matching field unchanged; a present key holding the
        // wrong type fails at the cast.
        if(map.containsKey("callBack")){
            clazz.callBack = (TestCallBack)map.get("callBack");
        }
        if(map.containsKey("dataHelper")){
            clazz.dataHelper = (TestResultDataHelper)map.get("dataHelper");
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
        // Valid only between construction and unBind, since clazz is null afterwards.
        return clazz.dataHelper;
    }
}
