/*
 * Connects ExamAnalyseFragment to its layout. It binds FragmentExamQuestionBinding to the root
 * view and stores it in the fragment's viewBinder, then routes four views' clicks to the
 * fragment's handlers. The saved-state map is always empty and getDataHelper returns null, so no
 * state is kept here. unBind clears the fragment's viewBinder and this binder's references.
 */
package com.evrolio.zxx.pages.exam.analyse;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentExamQuestionBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class ExamAnalyseFragment_DataBinder implements CustomDataBinder, View.OnClickListener {
    /**
     * Views are bound before events, because bindEvents looks up its click targets through
     * pageRootView.
     */
    public ExamAnalyseFragment_DataBinder(Object clazz, Object inflater, Object rootViewManager) {        this.clazz = (ExamAnalyseFragment) clazz;        bindViews((LayoutInflater) inflater, (View) rootViewManager);        bindEvents(); }
    View pageRootView;    ExamAnalyseFragment clazz;    private void bindViews(LayoutInflater inflater, View rootViewManager) {        this.clazz.viewBinder = FragmentExamQuestionBinding.bind(rootViewManager);        this.pageRootView = this.clazz.viewBinder.getRoot(); }
/**
 * This binder supplies no data helper. The fragment keeps its own.
 */
@Override    public BaseDataHelper getDataHelper() {        return null; }
@Override    public Map saveDataToMap() {        return saveDataToMapImpl(); }
@Override    public void restoreMapData(Map map) {        restoreMapDataImpl(map); }
    /**
     * Nothing is saved, so restoring does not change the fragment.
     */
    private HashMap saveDataToMapImpl(){        HashMap map=new HashMap();        return map; }
    private void restoreMapDataImpl(Map map) {    }
/**
 * The fragment's viewBinder is cleared before the fragment reference is dropped, so the fragment
 * keeps no stale binding.
 */
@Override    public void unBind() {        if (this.clazz!=null){            this.clazz.viewBinder=null;            this.clazz=null; }        this.pageRootView=null; }
    /**
     * One listener serves the card, next, toolbar-back and previous views. The back button is
     * looked up from the root, inside the toolbar include.
     */
    private void bindEvents() {        this.pageRootView.findViewById(R.id.to_card_part_view).setOnClickListener(this);        this.pageRootView.findViewById(R.id.to_next_part_view).setOnClickListener(this);        this.pageRootView.findViewById(R.id.base_toolbar_back).setOnClickListener(this);        this.pageRootView.findViewById(R.id.to_last_part_view).setOnClickListener(this); }
/**
 * A click is dropped whenever MotionInterceptUtil.checkMotionIntercept returns true. Otherwise the
 * view id picks the fragment handler, and ids not listed are ignored.
 */
@Override    public void onClick(View v) {        if(MotionInterceptUtil.checkMotionIntercept()){ return; }    switch (v.getId()){        case R.id.to_card_part_view:{            this.clazz.onExamCardClick(v);            break; }        case R.id.to_next_part_view:{            this.clazz.onToNextClick(v);            break; }        case R.id.base_toolbar_back:{            this.clazz.onPageBackClick(v);            break; }        case R.id.to_last_part_view:{            this.clazz.onToLastClick(v);            break; }    } }
    private void bindInject() {    }
}
