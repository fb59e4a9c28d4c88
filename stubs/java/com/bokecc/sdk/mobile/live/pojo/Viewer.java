// 替身：CC 直播 SDK 的观众信息 com.bokecc.sdk.mobile.live.pojo.Viewer（SDK 未提供，由 DWLive 替身登录时生成）
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {
}
