/*
 * Reports a request's success, or its failure with a message, keyed by request code.
 */
package com.evrolio.zxx.network.callback;

public interface NetWorkResultCallBack {

    void onRequestSuccess(int requestCode);

    void onRequestFail(int requestCode, String errorMessage);
}
