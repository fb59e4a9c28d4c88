// 替身：CC 直播 SDK 的观众信息 com.bokecc.sdk.mobile.live.pojo.Viewer（SDK 未提供，由 DWLive 替身登录时按登录参数生成）
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {
    private final String name;
    private final String customUa;

    public Viewer(String name, String customUa) {
        this.name = name;
        this.customUa = customUa;
    }

    public String getName() {
        return name;
    }

    public String getCustomUa() {
        return customUa;
    }
}
