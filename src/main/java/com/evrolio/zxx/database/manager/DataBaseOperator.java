/*
 * Runs a caller-supplied database callback through the app's thread manager and reports the
 * outcome back through the same callback. It can optionally show a loading dialog keyed by the
 * operation code and close it again on success or failure. The class also holds the BoxStore set
 * by initBoxStore, which getTargetBox and getBoxStore read.
 */
package com.evrolio.zxx.database.manager;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.loader.Loader;
import com.evrolio.zxx.database.callback.DataBaseUtilCallBack;
import com.evrolio.zxx.thread.extra.ThreadOperation;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * description - 数据库操作类
 */
class DataBaseOperator {
    /**
     * Null until initBoxStore is called; getTargetBox dereferences it, so it throws
     * NullPointerException before then.
     */
    private BoxStore boxStore;


    // 传入BoxStore
    void initBoxStore(BoxStore boxStore) {
        this.boxStore = boxStore;
    }

    // 数据库操作
    void doOperation(AppCompatActivity activity, final int code, final DataBaseUtilCallBack callBack, final boolean showLoading, long delay) {
        // 显示不可触发弹窗
        if (showLoading) Loader.showDialog(activity, null, code, false);
        TheApp.Application.getThreadManager().doOperation(new ThreadOperation<String>() {
            @Override
            public String operate() throws Exception {
                callBack.databaseOperate(code);
                // The result string is never read by onOperationSuccees; only the captured code
                // reaches the callback.
                return "AsyncSuccess";
            }

            @Override
            public void onOperationSuccees(String result) {
                Log.i("DataBaseManager", "OperationSuccess - Code: " + code);
                // 取消加载框
                if (showLoading) Loader.dismissDialog(code);
                // The dialog is closed with the same code given to showDialog, and only after that
                // does the success callback run.
                callBack.onDatabaseSuccess(code);
            }

            @Override
            public void onOperationFail(Exception e) {
                e.printStackTrace();
                Log.i("DataBaseManager", "OperationFail - Code: " + code);
                // 取消加载框
                if (showLoading) Loader.dismissDialog(code);
                // The callback gets only the code and a fixed message; the exception itself is
                // only printed and logged here.
                callBack.onDatabaseFail(code, "\u6570\u636e\u64cd\u4f5c\u5f02\u5e38");
            }
        }, delay);
    }

    // 获取目标数据盒子
    <T> Box<T> getTargetBox(Class<T> clazz) {
        return boxStore.boxFor(clazz);
    }

    // 获取BoxStore
    BoxStore getBoxStore() {
        return boxStore;
    }


}
