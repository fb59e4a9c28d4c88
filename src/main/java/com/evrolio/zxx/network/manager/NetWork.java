/*
 * Public entry point for GET, POST, multipart upload and file download calls, held as the shared
 * Manager instance that forwards each call to one NetWorkOperator built in the constructor. The
 * plain GET and POST methods and their Immediately twins share one operator method and differ only
 * in the last argument, 450 versus 0; upload and download pass no such value.
 */
package com.evrolio.zxx.network.manager;

import android.app.Activity;

import com.evrolio.zxx.network.callback.DownloadStateCallBack;
import com.evrolio.zxx.network.callback.NetWorkUtilCallBack;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

public class NetWork implements NetWorkInterface {

    public static final NetWorkInterface Manager = new NetWork();

    private final NetWorkOperator operator;

    public NetWork() {
        this.operator = new NetWorkOperator();
    }

    @Override
    public void doGetRequest(Activity act, String api, int requestCode, NetWorkUtilCallBack callBack, boolean showDialog) {
        // Passes 450 where doGetRequestImmediately passes 0; every other argument goes through
        // unchanged.
        this.operator.doGetRequest(act, api, requestCode, callBack, showDialog, 450);
    }

    @Override
    public void doGetRequestImmediately(Activity act, String api, int requestCode, NetWorkUtilCallBack callBack, boolean showDialog) {
        this.operator.doGetRequest(act, api, requestCode, callBack, showDialog, 0);
    }

    @Override
    public void doPostRequest(Activity act, String api, int requestCode, FormBody.Builder parameters, NetWorkUtilCallBack callBack, boolean showDialog) {
        // Same split as for GET: 450 here, 0 in doPostRequestImmediately; the caller's
        // FormBody.Builder is handed over unbuilt.
        this.operator.doPostRequest(act, api, requestCode, parameters, callBack, showDialog, 450);
    }

    @Override
    public void doPostRequestImmediately(Activity act, String api, int requestCode, FormBody.Builder parameters, NetWorkUtilCallBack callBack, boolean showDialog) {
        this.operator.doPostRequest(act, api, requestCode, parameters, callBack, showDialog, 0);
    }

    @Override
    public void uploadFiles(Activity act, String api, int requestCode, MultipartBody.Builder mBodyBuilder, NetWorkUtilCallBack callBack, boolean showDialog) {
        this.operator.uploadFiles(act, api, requestCode, mBodyBuilder, callBack, showDialog);
    }

    @Override
    public void download(Activity act, String url, int requestCode, DownloadStateCallBack stateCallBack, String localPath) {
        // Takes no showDialog flag and reports through DownloadStateCallBack instead of
        // NetWorkUtilCallBack.
        this.operator.download(act, url, requestCode, stateCallBack, localPath);
    }

}
