// 替身：CC 直播 SDK 的异常 com.bokecc.sdk.mobile.live.Exception.DWLiveException（SDK 未提供，按调用处写）
package com.bokecc.sdk.mobile.live.Exception;

import com.bokecc.sdk.mobile.exception.ErrorCode;

public class DWLiveException extends Exception {

    private final ErrorCode errorCode;

    public DWLiveException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
