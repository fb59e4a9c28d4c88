// 替身：CC 点播 SDK 的播放错误回调 com.bokecc.sdk.mobile.play.OnDreamWinErrorListener（SDK 未提供）
package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.exception.HuodeException;

public interface OnDreamWinErrorListener {

    void onPlayError(HuodeException e);
}
