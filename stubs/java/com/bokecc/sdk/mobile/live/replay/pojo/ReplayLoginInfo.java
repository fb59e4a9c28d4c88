// 替身：CC 直播 SDK 的回放登录参数 com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo（SDK 未提供，按调用处写）
package com.bokecc.sdk.mobile.live.replay.pojo;

public class ReplayLoginInfo {
    private String userId;
    private String roomId;
    private String recordId;
    private String liveId;
    private String viewerName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setViewerName(String viewerName) {
        this.viewerName = viewerName;
    }
}
