// 替身：CC 直播 SDK 的直播间模板信息 com.bokecc.sdk.mobile.live.pojo.TemplateInfo（SDK 未提供，由替身登录时生成）
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
}
