/*
 * Runs the app's HTTP traffic with OkHttp: GET and form POST requests against a base address,
 * multipart uploads and file downloads. Each method builds its Call on the caller's thread and,
 * where asked, shows a loading dialog through Loader. It then hands the blocking execute to the
 * application's thread manager as a ThreadOperation. The outcome goes to a NetWorkUtilCallBack or
 * DownloadStateCallBack together with the caller's requestCode, so one callback can tell several
 * requests apart. GET and POST share the client held by the Manager instance, while uploads and
 * downloads each build their own.
 */
package com.evrolio.zxx.network.manager;

import android.app.Activity;
import android.util.Log;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.loader.Loader;
import com.evrolio.zxx.network.CustomInterceptor;
import com.evrolio.zxx.network.callback.DownloadStateCallBack;
import com.evrolio.zxx.network.callback.NetWorkUtilCallBack;
import com.evrolio.zxx.thread.extra.ThreadOperation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class NetWorkOperator {

    /**
     * Read once at class load from the system property zxx.api, with a built-in default; api paths
     * are appended to it as plain strings, so they must not repeat the separating slash.
     */
    private static final String HttpUrl = System.getProperty("zxx.api", "https://api.example/");
    private static final String HeaderDataTagName = "Content-Type";
    private static final String HeaderDataContentType = "application/x-www-form-urlencoded";

    /**
     * Shared instance whose constructor builds the single client that doGetRequest and
     * doPostRequest reuse.
     */
    public static final NetWorkOperator Manager = new NetWorkOperator();
    private OkHttpClient httpClient;

    public NetWorkOperator() {
        this.initClient();
    }

    private void initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The call timeout bounds the whole call, connecting included, so a request gives up after
        // 10 seconds even though connecting alone is allowed 15.
        builder.callTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.addInterceptor(new CustomInterceptor());
        this.httpClient = builder.build();
    }

    void doGetRequest(Activity act, String api, int requestCode, NetWorkUtilCallBack callBack, boolean showDialog, long delay) {
        Request request = new Request.Builder().url(HttpUrl + api).get().build();
        Call call = this.httpClient.newCall(request);
        if (showDialog) {
            Loader.showDialog(act, null, requestCode, false);
        }
        // The blocking execute runs inside operate after the given delay; any exception there,
        // such as a failed connection, goes to onOperationFail, which reports a fixed message
        // rather than the exception text.
        TheApp.Application.getThreadManager().doOperation(new ThreadOperation<String>(){

            @Override
            public String operate() throws Exception {
                // execute does not throw for HTTP error statuses, so a 4xx or 5xx body reaches
                // onNetWorkSuccess like any other; body().string() reads the whole body into
                // memory and closes the response.
                return call.execute().body().string();
            }

            @Override
            public void onOperationFail(Exception exception) {
                exception.printStackTrace();
                Log.i("NetWorkManager", "RequestFail - Code: " + requestCode);
                callBack.onNetWorkFail(requestCode, "网络请求异常");
            }

            @Override
            public void onOperationSuccees(String returnCode) {
                Log.i("NetWorkManager", "RequestSuccess - Code: " + requestCode);
                callBack.onNetWorkSuccess(requestCode, returnCode);
            }
        }, delay);
    }

    /**
     * Same flow as doGetRequest, except the fields from builder are sent as the POST body with a
     * form-urlencoded Content-Type header.
     */
    void doPostRequest(Activity act, String api, int requestCode, FormBody.Builder builder, NetWorkUtilCallBack callBack, boolean showDialog, long delay) {
        Request request = new Request.Builder().url(HttpUrl + api).addHeader(HeaderDataTagName, HeaderDataContentType).post(builder.build()).build();
        Call call = this.httpClient.newCall(request);
        if (showDialog) {
            Loader.showDialog(act, null, requestCode, false);
        }
        TheApp.Application.getThreadManager().doOperation(new ThreadOperation<String>(){

            @Override
            public String operate() throws Exception {
                return call.execute().body().string();
            }

            @Override
            public void onOperationFail(Exception exception) {
                exception.printStackTrace();
                Log.i("NetWorkManager", "RequestFail - Code: " + requestCode);
                callBack.onNetWorkFail(requestCode, "网络请求异常");
            }

            @Override
            public void onOperationSuccees(String returnCode) {
                Log.i("NetWorkManager", "RequestSuccess - Code: " + requestCode);
                callBack.onNetWorkSuccess(requestCode, returnCode);
            }
        }, delay);
    }

    void uploadFiles(Activity act, String api, int requestCode, MultipartBody.Builder mBodyBuilder, NetWorkUtilCallBack callBack, boolean showDialog) {
        // Builds a separate client with 250-second timeouts for each upload, so large bodies are
        // not cut off by the shared 10-second limit; it still passes through CustomInterceptor.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.callTimeout(250, TimeUnit.SECONDS);
        builder.readTimeout(250, TimeUnit.SECONDS);
        builder.connectTimeout(250, TimeUnit.SECONDS);
        builder.addInterceptor(new CustomInterceptor());
        OkHttpClient httpClient = builder.build();

        Request request = new Request.Builder().url(HttpUrl + api).addHeader(HeaderDataTagName, HeaderDataContentType).post(mBodyBuilder.build()).build();
        Call call = httpClient.newCall(request);
        if (showDialog) {
            Loader.showDialog(act, null, requestCode, true);
        }
        // Takes no delay: the upload goes to the thread manager's overload without one.
        TheApp.Application.getThreadManager().doOperation(new ThreadOperation<String>(){

            @Override
            public String operate() throws Exception {
                return call.execute().body().string();
            }

            @Override
            public void onOperationFail(Exception exception) {
                exception.printStackTrace();
                Log.i("NetWorkManager", "RequestFail - Code: " + requestCode);
                callBack.onNetWorkFail(requestCode, "网络请求异常");
            }

            @Override
            public void onOperationSuccees(String returnCode) {
                Log.i("NetWorkManager", "RequestSuccess - Code: " + requestCode);
                callBack.onNetWorkSuccess(requestCode, returnCode);
            }
        });
    }

    /**
     * url is used as given rather than appended to the base address, and the response body is
     * written to localPath.
     */
    public void download(Activity act, String url, int requestCode, DownloadStateCallBack stateCallBack, String localPath) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.callTimeout(250, TimeUnit.SECONDS);
        builder.readTimeout(250, TimeUnit.SECONDS);
        builder.connectTimeout(250, TimeUnit.SECONDS);
        builder.addInterceptor(new CustomInterceptor());
        OkHttpClient httpClient = builder.build();
        Call downloadCall = httpClient.newCall(new Request.Builder().url(url).build());
        TheApp.Application.getThreadManager().doOperation(new ThreadOperation<String>(){

            @Override
            public String operate() throws Exception {
                Response response = downloadCall.execute();
                // An error status becomes an IOException after the response is closed, so it
                // reaches onOperationFail and onDownloadStart is never called for it.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Download response code " + response.code());
                }
                int len;
                byte[] buff = new byte[2048];
                long sum = 0;
                InputStream is = null;
                FileOutputStream fos = null;
                File file = new File(localPath);
                // Reported only once a successful response has arrived, just before the body is
                // read.
                stateCallBack.onDownloadStart(requestCode);
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    // Opening without append replaces any existing file at localPath.
                    fos = new FileOutputStream(file);
                    while((len = is.read(buff)) != -1){
                        fos.write(buff, 0, len);
                        sum += len;
                        // Percentage of contentLength received so far, truncated to an int: with
                        // total 8192, two full 2048-byte reads give sum 4096 and progress 50; read
                        // may return fewer bytes than the buffer holds, so the steps vary.
                        int progress = (int) (sum * 1.0f / total * 100);
                        stateCallBack.onProgressUpdate(requestCode, progress);
                    }
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("NetWorkManager", "DownloadFail - Code: " + requestCode);
                    stateCallBack.onDownloadFail(requestCode, "下载异常");
                    // Stream errors are reported here with their own message, and this marker
                    // makes onOperationSuccees skip the finish callback, so the failure is not
                    // followed by onDownloadFinish.
                    return "AsyncFail";
                } finally {
                    // Both streams are closed however the loop ended; errors while closing are
                    // dropped so they cannot change the result.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
                return "AsyncSuccess";
            }

            @Override
            public void onOperationFail(Exception exception) {
                exception.printStackTrace();
                Log.i("NetWorkManager", "DownloadFail - Code: " + requestCode);
                // Reached for errors outside the copy loop, such as a failed connection or an
                // error status, with the generic network message.
                stateCallBack.onDownloadFail(requestCode, "网络请求异常");
            }

            @Override
            public void onOperationSuccees(String status) {
                // Only the success marker returned by operate leads to onDownloadFinish.
                if (!"AsyncSuccess".equals(status)) {
                    return;
                }
                Log.i("NetWorkManager", "DownloadSuccess - Code: " + requestCode);
                stateCallBack.onDownloadFinish(requestCode);
            }
        });
    }

}
