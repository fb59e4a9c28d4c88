// 替身：CC 直播 SDK 的日志工具 com.bokecc.sdk.mobile.live.logging.ELog（SDK 未提供，按调用处写）
package com.bokecc.sdk.mobile.live.logging;

import android.util.Log;

public class ELog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
