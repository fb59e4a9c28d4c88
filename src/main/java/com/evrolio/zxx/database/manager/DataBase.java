/*
 * A single shared DataBaseInterface instance that forwards every call to one private
 * DataBaseOperator. Because the operator keeps the BoxStore, initBoxStore must run before
 * getTargetBox or getBoxStore return anything usable. The two operation methods differ only in the
 * delay they pass on.
 */
package com.evrolio.zxx.database.manager;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.database.callback.DataBaseUtilCallBack;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * description - 数据库操作功能
 */
public class DataBase implements DataBaseInterface {
    // 数据库操作实例
    public static final DataBaseInterface Manager = new DataBase();
    // 数据库操作
    private final DataBaseOperator operator = new DataBaseOperator();

    @Override
    public void initBoxStore(BoxStore boxStore) {
        operator.initBoxStore(boxStore);
    }

    @Override
    public void doOperationDelay(AppCompatActivity activity, int code, DataBaseUtilCallBack callBack, boolean showLoading) {
        // Passes a delay of 450L to the operator; doOperationImmediately is the same call with 0L.
        operator.doOperation(activity, code, callBack, showLoading, 450L);
    }

    @Override
    public void doOperationImmediately(AppCompatActivity activity, int code, DataBaseUtilCallBack callBack, boolean showLoading) {
        operator.doOperation(activity, code, callBack, showLoading, 0L);
    }

    @Override
    public <T> Box<T> getTargetBox(Class<T> clazz) {
        // Uses the BoxStore given to initBoxStore, so it fails if that call has not happened yet.
        return operator.getTargetBox(clazz);
    }

    @Override
    public BoxStore getBoxStore() {
        return operator.getBoxStore();
    }


}
