/*
 * Contract for Activity-bound network calls that each take an int request code; GET and POST come
 * in a normal and an Immediately form, and POST and upload take OkHttp body builders rather than
 * built bodies.
 */
package com.evrolio.zxx.network.manager;

import android.app.Activity;

import com.evrolio.zxx.network.callback.DownloadStateCallBack;
import com.evrolio.zxx.network.callback.NetWorkUtilCallBack;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

public interface NetWorkInterface {

    void doGetRequest(Activity act, String api, int requestCode, NetWorkUtilCallBack callBack, boolean showDialog);

    void doGetRequestImmediately(Activity act, String api, int requestCode, NetWorkUtilCallBack callBack, boolean showDialog);

    void doPostRequest(Activity act, String api, int requestCode, FormBody.Builder parameters, NetWorkUtilCallBack callBack, boolean showDialog);

    void doPostRequestImmediately(Activity act, String api, int requestCode, FormBody.Builder parameters, NetWorkUtilCallBack callBack, boolean showDialog);

    void uploadFiles(Activity act, String api, int requestCode, MultipartBody.Builder mBodyBuilder, NetWorkUtilCallBack callBack, boolean showDialog);

    /**
     * Unlike the other calls it takes a DownloadStateCallBack, whose methods carry start,
     * progress, fail and finish, plus a local path, and no showDialog flag.
     */
    void download(Activity act, String url, int requestCode, DownloadStateCallBack stateCallBack, String localPath);

}
