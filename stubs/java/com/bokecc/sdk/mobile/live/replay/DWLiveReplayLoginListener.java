// 替身：CC 直播 SDK 的回放登录回调 com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener（SDK 未提供，按调用处写）
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;

public interface DWLiveReplayLoginListener {

    void onLogin(TemplateInfo templateInfo);

    void onException(DWLiveException e);
}
