package com.evrolio.zxx.network.callback;

public interface NetWorkUtilCallBack
{
    /**
     * 请求返回值
     *
     * @param requestCode 请求码
     * @param result 请求返回值
     */
    void onNetWorkSuccess(int requestCode, String result);

    /**
     * 异常返回值
     *
     * @param requestCode 请求码
     * @param message 异常信息
     */
    void onNetWorkFail(int requestCode, String message);
}
