// 替身：CC 直播 SDK livemodule 的初始化工具 com.bokecc.livemodule.LiveSDKHelper（SDK 未提供，按调用处写）。
// 真 SDK 初始化时会准备回放画笔数据库，这里同样调用 SDK 自带的 ObjectBox.init。
package com.bokecc.livemodule;

import android.app.Application;

import com.bokecc.sdk.mobile.live.ObjectBox;

public class LiveSDKHelper {

    // 初始化SDK
    public static void initSDK(Application application) {
        ObjectBox.init(application);
    }
}
