/*
 * Callbacks reporting a download's start, progress, failure and finish, each tagged with the
 * caller's request code.
 */
package com.evrolio.zxx.network.callback;

/**
 * 下载进度回调
 */
public interface DownloadStateCallBack {

    void onDownloadStart(int requestCode);

    void onProgressUpdate(int requestCode, int progress);

    void onDownloadFail(int requestCode, String errorMessage);

    void onDownloadFinish(int requestCode);
}
