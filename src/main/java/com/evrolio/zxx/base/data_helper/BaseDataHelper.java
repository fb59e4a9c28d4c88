/*
 * Holds the page callback that async helpers notify; bindToPage sets it, and unbindToPage clears
 * it so that notices stop.
 */
package com.evrolio.zxx.base.data_helper;

import com.evrolio.zxx.base.data_helper.callback.AsyncResultCallBack;

import java.io.Serializable;

public class BaseDataHelper implements Serializable {

    protected AsyncResultCallBack callBack;

    public final void bindToPage(AsyncResultCallBack callBack) {

        this.callBack = callBack;
    }

    public final void unbindToPage() {

        callBack = null;
    }
}
