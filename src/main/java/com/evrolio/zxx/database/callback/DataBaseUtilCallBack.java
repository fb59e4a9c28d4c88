package com.evrolio.zxx.database.callback;

/**
 * description - 数据库操作回调接口
 */
public interface DataBaseUtilCallBack {
    // 数据库操作
    void databaseOperate(int operationCode);

    // 数据库操作成功
    void onDatabaseSuccess(int operationCode);

    // 数据库操作失败
    void onDatabaseFail(int operationCode, String error);
}
