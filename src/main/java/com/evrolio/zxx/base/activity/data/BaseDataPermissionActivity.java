package com.evrolio.zxx.base.activity.data;

import android.os.Bundle;
import android.util.Log;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.activity.permission.PermissionActivity;
import com.evrolio.zxx.base.data_helper.callback.AsyncResultCallBack;

import java.util.Map;
import java.util.UUID;

public abstract class BaseDataPermissionActivity extends PermissionActivity implements AsyncResultCallBack {

    /**
     * Lookup key for this page's saved map. It comes from the Bundle when recreated; otherwise it
     * is generated on first use as the class name, "@" and a random UUID, and it is nulled in
     * onDestroy.
     */
    protected String pageKey;

    /**
     * Records whether the latest step was a save, so that onDestroy keeps the stored map for the
     * recreated instance instead of deleting it.
     */
    protected boolean saveData = false;

    private static final String STATE_PAGE_KEY = "BaseDataPermissionActivity.pageKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The key must be in place before super.onCreate, so creation-time callbacks look up the
        // existing entry.
        if (pageKey == null && savedInstanceState != null) {
            pageKey = savedInstanceState.getString(STATE_PAGE_KEY);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDataBinded() {
        super.onDataBinded();
        // 1、页面创建时就去判断是否需要恢复数据
        onRestoreState();
        // 2、再注册异步结果
        if (dataBinder != null && dataBinder.getDataHelper() != null) {
            dataBinder.getDataHelper().bindToPage(BaseDataPermissionActivity.this);
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // 从其他页面返回本页面时恢复Map数据
        onRestoreState();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (enableDataBinder()) {
            onSaveState();
            // Placed after onSaveState, which generates the key if it is still null.
            outState.putString(STATE_PAGE_KEY, pageKey);
        }
    }

    /**
     * 保存Map数据
     */
    protected void onSaveState() {
        saveData = true;

        if (pageKey == null) {
            pageKey = getClass().getName() + "@" + UUID.randomUUID();
        }

        Log.i("com.evrolio.zxx", pageKey + " --- SaveData");

        if (dataBinder != null) {
            TheApp.Application.saveTargetData(pageKey, dataBinder.saveDataToMap());
        }
    }


    /**
     * 恢复Map数据
     */
    protected void onRestoreState() {
        saveData = false;

        if (pageKey == null) {
            pageKey = getClass().getName() + "@" + UUID.randomUUID();
        }

        Log.i("com.evrolio.zxx", pageKey + " --- RestoreData");

        Map<String, Object> data = TheApp.Application.getTargetData(pageKey);
        // No entry exists under a newly generated key, so nothing is restored.
        if (data != null) {
            // 更新数据
            dataBinder.restoreMapData(data);
        }
    }

    @Override
    protected void onDestroy() {
        //当saveData为false时，说明数据没有被保存，删除缓存数据
        if (!saveData) {
            if (pageKey != null) {
                TheApp.Application.removeTargetData(pageKey);
            }
        }
        // Nulled after the removal check; a later save would generate a new key.
        pageKey = null;

        // 取消异步结果的绑定
        if (dataBinder != null && dataBinder.getDataHelper() != null) {
            dataBinder.getDataHelper().unbindToPage();
        }

        super.onDestroy();
    }
}
