// 替身：CC 点播 SDK 的播放异常 com.bokecc.sdk.mobile.exception.HuodeException（SDK 未提供，按调用处写）
package com.bokecc.sdk.mobile.exception;

public class HuodeException extends Exception {

    private final ErrorCode errorCode;

    public HuodeException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getIntErrorCode() {
        return errorCode.Value();
    }
}
