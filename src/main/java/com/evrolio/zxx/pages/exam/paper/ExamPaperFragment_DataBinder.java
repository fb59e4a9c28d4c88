/*
 * Wires ExamPaperFragment to its view binding, data helper and click handlers. The constructor
 * first creates the fragment's ExamPaperDataHelper, then binds the layout from the container, and
 * then attaches this object as click listener to seven views. onClick routes those clicks to the
 * fragment's handler methods. saveDataToMap and restoreMapData carry the helper across under a
 * single key, and unBind clears the fields this binder set on the fragment.
 */
package com.evrolio.zxx.pages.exam.paper;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentExamPeperBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class ExamPaperFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    ExamPaperFragment clazz;
    View pageRootView;

    //region Binder Interface

    public ExamPaperFragment_DataBinder(Object clazz, Object inflater, Object container) {
    
        // Arguments arrive as Object and are cast here, so a wrong type throws ClassCastException.
        this.clazz = ((ExamPaperFragment) clazz);

        this.bindInject();

        // The container is bound as the page root, so it must hold the fragment_exam_peper layout.
        this.bindViews(((LayoutInflater) inflater),(View)container);

        // Events are bound last because they look views up through pageRootView, which bindViews
        // sets.
        this.bindEvents();
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map data) {
        this.restoreMapDataImpl(data);
    }

    //endregion

    //region Injects

    private void bindInject() {

        this.clazz.dataHelper = new ExamPaperDataHelper();
        
    }

    //endregion

    //region Views

    private void bindViews(LayoutInflater inflater, View container) {

        this.clazz.viewBinder = FragmentExamPeperBinding.bind(container);
        this.pageRootView = this.clazz.viewBinder.getRoot();
        
    }

    //endregion

    //region Events

    private void bindEvents() {
    
        this.pageRootView.findViewById(R.id.to_result_text_view).setOnClickListener(this);
        this.pageRootView.findViewById(R.id.to_result_view).setOnClickListener(this);
        this.pageRootView.findViewById(R.id.back_include).setOnClickListener(this);
        this.pageRootView.findViewById(R.id.extra_include).setOnClickListener(this);
        this.pageRootView.findViewById(R.id.error_include).setOnClickListener(this);
        this.pageRootView.findViewById(R.id.start_exam_view).setOnClickListener(this);
        this.pageRootView.findViewById(R.id.new_exam_view).setOnClickListener(this);
        
    }

    @Override
    public void onClick(View v) {
    
        // Clicks are dropped while MotionInterceptUtil reports an intercept.
        if (MotionInterceptUtil.checkMotionIntercept()) return;
    
        switch (v.getId()) {   
            // Both result views open the results page, and both start_exam_view and new_exam_view
            // start the exam.
            case R.id.to_result_text_view:
                this.clazz.onGoResultClick(v);
                break;  
            case R.id.to_result_view:
                this.clazz.onGoResultClick(v);
                break;  
            case R.id.back_include:
                this.clazz.onPageBackClick(v);
                break;  
            case R.id.extra_include:
                this.clazz.onDownloadClick(v);
                break;  
            case R.id.error_include:
                this.clazz.onErrorViewClick(v);
                break;  
            case R.id.start_exam_view:
                this.clazz.onStartExamClick(v);
                break;  
            case R.id.new_exam_view:
                this.clazz.onStartExamClick(v);
                break;  
            default:break;
        }
    }

    //endregion

    //region Save & Restore

    private HashMap saveDataToMapImpl() {
    
        HashMap data = new HashMap();
        
        // The helper instance itself is stored, so the loaded paper id and model go with it.
        data.put("dataHelper", this.clazz.dataHelper);
    
        return data;
    }

    private void restoreMapDataImpl(Map data) {
    
        //先恢复Injects变量
        if (data.containsKey("dataHelper")) {
            // When the key is absent, the helper created in bindInject stays in place.
            this.clazz.dataHelper = ((ExamPaperDataHelper) data.get("dataHelper"));
            }
    }

    //endregion

    //region Unbinder

    @Override
    public BaseDataHelper getDataHelper() {
    
        return this.clazz.dataHelper;
    }

    //endregion

    @Override
    public void unBind() {
        // After the first call clazz is null, so a second unBind only clears pageRootView.
        if(this.clazz!=null) {
            this.clazz.viewBinder=null;
            this.clazz.dataHelper=null;
            this.clazz = null;
        }

this.pageRootView=null;
    }
}
