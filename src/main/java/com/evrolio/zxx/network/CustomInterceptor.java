/*
 * Logs each HTTP call passing through an OkHttp chain. Before sending it logs the method and URL;
 * afterwards it logs the status code, URL and elapsed milliseconds. On an IOException it logs the
 * message and rethrows, so callers still see the failure.
 */
package com.evrolio.zxx.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求拦截器
 * 记录请求地址、结果码与耗时
 */
public class CustomInterceptor implements Interceptor {

    private static final String Tag = "NetWorkManager";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startTime = System.nanoTime();
        Log.i(Tag, "Request - " + request.method() + " " + request.url());
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.i(Tag, "RequestError - " + request.url() + " - " + e.getMessage());
            throw e;
        }
        // Nanoseconds divided by 1,000,000 give whole milliseconds; for example 250,400,000 ns
        // logs as 250ms.
        long costMills = (System.nanoTime() - startTime) / 1000000L;
        Log.i(Tag, "Response - " + response.code() + " " + request.url() + " (" + costMills + "ms)");
        return response;
    }
}
