/*
 * Links BookSubFragment to its view binding and saves its state. The constructor binds the layout
 * and stores the binding in the fragment's viewBinder. saveDataToMap and restoreMapData move the
 * fragment's dataHelper in and out of a map under the key "dataHelper". unBind clears the
 * fragment's binding and drops both references.
 */
package com.evrolio.zxx.pages.certificate.detail.sub_page.book_part;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.SubFragmentCertificateDetailBinding;
import com.evrolio.zxx.pages.certificate.detail.CertificateDetailDataHelper;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class BookSubFragment_DataBinder implements CustomDataBinder, View.OnClickListener {
    View pageRootView;
    BookSubFragment fragment;

    /**
     * All three arguments arrive as Object and are cast, so a wrong type throws ClassCastException
     * here.
     */
    public BookSubFragment_DataBinder(Object fragment,Object layoutInflater,Object rootView){
        this.fragment=(BookSubFragment)fragment;
        this.bindViews((LayoutInflater)layoutInflater,(View)rootView);
    }

    //databinding
    private void bindViews(LayoutInflater layoutInflater, View rootView){
        // Filling viewBinder is what lets CertificateSubFragment return scrollTarget as its motion
        // target.
        fragment.viewBinder = SubFragmentCertificateDetailBinding.bind(rootView);
        pageRootView = fragment.viewBinder.getRoot();
    }
    private void bindEvents(){

    }
    private void bindInject(){

    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map dataInfo) {
        restoreMapDataImpl(dataInfo);
    }

    @Override
    public void unBind(){
        // The fragment's binding is cleared before the fragment reference itself is dropped.
        if(fragment!=null){
            fragment.viewBinder=null;
            fragment=null;
        }
        if(pageRootView!=null) pageRootView=null;
    }

    @Override
    public void onClick(View v) {
        // Returns at once when motion interception is reported.
        if (MotionInterceptUtil.checkMotionIntercept()) return;
        switch (v.getId()){
        }
    }
    private HashMap saveDataToMapImpl(){
        HashMap dataMap=new HashMap();
        // Stores the helper reference itself under "dataHelper".
        dataMap.put("dataHelper",fragment.dataHelper);

        return dataMap;
    }

    private void restoreMapDataImpl(Map dataInfo){
        // The helper is replaced only when the key is present, so a map without it leaves the
        // current helper as it is.
        if(dataInfo.containsKey("dataHelper")){
            fragment.dataHelper=(CertificateDetailDataHelper)dataInfo.get("dataHelper");
        }

    }

    @Override
    public BaseDataHelper getDataHelper() {
        // Returns null instead of the fragment's dataHelper.
        return null;
    }

}
