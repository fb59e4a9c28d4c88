package com.evrolio.zxx.database.manager;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.database.callback.DataBaseUtilCallBack;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * description - 数据库操作接口
 */
public interface DataBaseInterface {
    // 初始化BoxStore
    void initBoxStore(BoxStore boxStore);

    /**
     * 数据库异步操作
     * @param activity    页面Activity
     * @param code        本次操作的代码
     * @param callBack    数据库操作回调
     * @param showLoading 加载更新动画的标记
     */
    void doOperationDelay(AppCompatActivity activity, int code, DataBaseUtilCallBack callBack, boolean showLoading);

    /**
     * 数据库异步操作
     * @param activity    页面Activity
     * @param code        本次操作的代码
     * @param callBack    数据库操作回调
     * @param showLoading 加载更新动画的标记
     */
    void doOperationImmediately(AppCompatActivity activity, int code, DataBaseUtilCallBack callBack, boolean showLoading);

    // 获取目标数据盒子
    <T> Box<T> getTargetBox(Class<T> clazz);

    // 获取BoxStore
    BoxStore getBoxStore();

}
