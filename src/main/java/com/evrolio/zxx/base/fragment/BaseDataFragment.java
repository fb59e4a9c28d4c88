/*
 * Keeps a fragment's bound data across instance-state saves by parking it in an app-wide map keyed
 * by pageKey. onSaveInstanceState writes the data and puts the key in the Bundle. onCreate reads
 * the key back, and onDataBinded restores the data under that key before binding the data helper
 * to the page. saveData records whether a save happened since the last onStart or restore, so
 * onDestroy drops the stored entry only when no such save happened, then unbinds the helper.
 */
package com.evrolio.zxx.base.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.callback.AsyncResultCallBack;

import java.util.Map;
import java.util.UUID;

public abstract  class BaseDataFragment extends BaseFragment implements AsyncResultCallBack {

    /**
     * 页面数据状态相关
     */
    protected String pageKey;                                                                      //Fragment的TAG key
    /**
     * onSaveState sets this, and onStart and onRestoreState clear it. onDestroy keeps the stored
     * data only while it is true.
     */
    protected boolean saveData=false;                                                              //表示当前页面是否需要保留数据
    private static final String STATE_PAGE_KEY="BaseDataFragment.pageKey";

    public BaseDataFragment() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is filled only on recreation. A fresh fragment has no Bundle and gets a new key
        // on its first save or restore.
        if(pageKey==null&&savedInstanceState!=null){
            pageKey=savedInstanceState.getString(STATE_PAGE_KEY);
        }
    }

    @Override
    protected void onDataBinded() {
        super.onDataBinded();
        // Restoring first means the data is already in place when the helper is bound to the page.
        onRestoreState();
        if(null!=dataBinder && null!=(dataBinder.getDataHelper())){
            (dataBinder.getDataHelper()).bindToPage(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Once the fragment is visible again after a save, a later destroy without a new save
        // should discard the stored data.
        saveData=false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // onSaveState runs before the key is written, because it may create the key itself.
        onSaveState();
        outState.putString(STATE_PAGE_KEY,pageKey);
    }

    protected void onSaveState(){
        saveData=true;
        if(pageKey==null){
            // Class name plus a random UUID keeps two instances of the same fragment class from
            // sharing one entry.
            pageKey=this.getClass().getName()+"@"+UUID.randomUUID();
        }
        Log.i("com.evrolio.zxx",pageKey+" --- SaveData");
        if(dataBinder!=null){
            TheApp.Application.saveTargetData(pageKey,dataBinder.saveDataToMap());
        }
    }

    protected void onRestoreState(){
        saveData=false;
        if(pageKey==null){
            pageKey=this.getClass().getName()+"@"+UUID.randomUUID();                                                     //获取当前Class类下名
        }
        Log.i("com.evrolio.zxx",pageKey+" --- RestoreData");
        Map<String,Object> data= TheApp.Application.getTargetData(pageKey);
        if(data!=null){
            dataBinder.restoreMapData(data);
        }
    }


    @Override
    public void onDestroy() {
        // For example, a save followed by destroy keeps the entry for the recreated fragment to
        // restore, while a destroy without a save removes it.
        if(!saveData&&pageKey!=null){
            TheApp.Application.removeTargetData(pageKey);
        }
        pageKey=null;
        if(null!=dataBinder && null!=(dataBinder.getDataHelper())){
            (dataBinder.getDataHelper()).unbindToPage();
        }
        super.onDestroy();
    }


}
