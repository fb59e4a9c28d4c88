package com.evrolio.zxx.base.data_helper.callback;

public interface AsyncResultCallBack {

    /**
     * 请求成功
     *
     * @param requestCode 请求唯一标识
     */
    void onTaskSuccess(int requestCode);

    /**
     * 请求失败
     *
     * @param requestCode 请求唯一标识
     * @param message 错误信息
     */
    void onTaskFail(int requestCode, String message);
}
