// 替身：CC 直播 SDK 的直播间信息 com.bokecc.sdk.mobile.live.pojo.RoomInfo（SDK 未提供，由 DWLive 替身登录时按登录参数生成）
package com.bokecc.sdk.mobile.live.pojo;

public class RoomInfo {
    private final String id;
    private final String name;

    public RoomInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
