/*
 * Binds ExamAnswerFragment to its layout and clicks. It creates the fragment's data helper, sets
 * its view binding and routes six clickable views to the fragment's handlers. It also saves and
 * restores the helper through a map and drops its references in unBind.
 */
package com.evrolio.zxx.pages.exam.answer;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentExamQuestionBinding;
import com.evrolio.zxx.pages.exam.question_data.ExamQuestionDataHelper;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class ExamAnswerFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    ExamAnswerFragment clazz;

    View pageRootView;

    /**
     * Order matters: bindViews sets pageRootView, which bindEvents needs for its findViewById
     * calls. The arguments arrive as Object and are cast, so wrong types fail with
     * ClassCastException.
     */
    public ExamAnswerFragment_DataBinder(Object clazz,Object inflater,Object pageRootView){
        this.clazz = (ExamAnswerFragment) clazz;
        bindInject();
        bindViews((LayoutInflater) inflater,(View) pageRootView);
        bindEvents();
    }

    @Override
    public Map saveDataToMap(){
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map dataMap){
        restoreMapDataImpl(dataMap);
    }

    private void bindInject(){
        clazz.dataHelper = new ExamQuestionDataHelper();
    }

    private void bindViews(LayoutInflater inflater,View pageRootView){
        clazz.viewBinder = FragmentExamQuestionBinding.bind(pageRootView);
        this.pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents(){
        pageRootView.findViewById(R.id.to_card_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.finish_exam_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.to_next_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.base_toolbar_back).setOnClickListener(this);
        pageRootView.findViewById(R.id.to_last_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.error_include).setOnClickListener(this);
    }

    /**
     * Clicks are dropped while MotionInterceptUtil reports an intercept; otherwise the view id
     * picks the fragment's handler.
     */
    @Override
    public void onClick(View v){
        if(MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }
        switch(v.getId()){
            case R.id.base_toolbar_back:
                clazz.onPageBackClick(v);
                break;
            case R.id.error_include:
                clazz.onErrorViewClick(v);
                break;
            case R.id.finish_exam_view:
                clazz.onFinishExamClick(v);
                break;
            case R.id.to_card_part_view:
                clazz.onExamCardClick(v);
                break;
            case R.id.to_last_part_view:
                clazz.onToLastClick(v);
                break;
            case R.id.to_next_part_view:
                clazz.onToNextClick(v);
                break;
        }
    }

    /**
     * Stores the helper object itself, not a copy, under the key dataHelper.
     */
    private HashMap saveDataToMapImpl(){
        HashMap saveData = new HashMap();
        saveData.put("dataHelper",clazz.dataHelper);
        return saveData;
    }

    /**
     * Without the key, the helper created in bindInject stays in place.
     */
    private void restoreMapDataImpl(Map dataMap){
        if (dataMap.containsKey("dataHelper")){
            clazz.dataHelper = (ExamQuestionDataHelper) dataMap.get("dataHelper");
        }
    }

    /**
     * Clears the fragment's binding and helper fields; getDataHelper must not be called
     * afterwards, since clazz is then null.
     */
    @Override
    public void unBind(){
        if (clazz != null){
            clazz.viewBinder = null;
            clazz.dataHelper = null;
            clazz = null;
        }
        pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper(){
        return clazz.dataHelper;
    }
}
