// 替身：CC 直播 SDK 的直播入口 com.bokecc.sdk.mobile.live.DWLive（SDK 未提供，直播服务不重建）。
// 登录规则：roomId 为空或以 "0" 开头、或 userId 为空 -> 服务端不认识该直播间，onException 收到
// DWLiveException(ErrorCode.PLAYINFO_STATUS_ERROR, "直播间不存在")；其余直播间登录成功，onLogin 收到按登录参数
// 生成的 TemplateInfo / Viewer / RoomInfo / PublishInfo。回调与真 SDK 一样是异步的（投递到主线程 Handler）。
// 直播流：以本地副本 <filesDir>/hd_live/<roomId>.mp4 代替服务端的流，交给播放器准备、播放。
package com.bokecc.sdk.mobile.live;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

import java.io.File;
import java.io.IOException;

public class DWLive {
    private static final DWLive dwLive = new DWLive();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DWLiveLoginListener loginListener;
    private LoginInfo loginInfo;
    // 当前登录的直播间
    private RoomInfo roomInfo;

    public static DWLive getInstance() {
        return dwLive;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo loginInfo) {
        this.loginListener = listener;
        this.loginInfo = loginInfo;
    }

    // 登录直播间
    public void startLogin() {
        final DWLiveLoginListener listener = loginListener;
        final LoginInfo info = loginInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                String roomId = info.getRoomId();
                // Only roomId and userId decide the result in this stub: the viewer name, token
                // and custom UA set in LoginInfo are never read, unlike the SDK, which sends them
                // to the CC service with the login.
                if (TextUtils.isEmpty(roomId) || roomId.startsWith("0") || TextUtils.isEmpty(info.getUserId())) {
                    roomInfo = null;
                    listener.onException(new DWLiveException(ErrorCode.PLAYINFO_STATUS_ERROR, "直播间不存在"));
                    return;
                }
                roomInfo = new RoomInfo(roomId, "直播间" + roomId);
                // These objects are empty in this stub, unlike the SDK, which fills the template,
                // viewer, room and publish details from the service's login reply.
                listener.onLogin(new TemplateInfo(), new Viewer(), roomInfo, new PublishInfo());
            }
        });
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    // 播放当前直播间的直播流
    public void start(MediaPlayer player, Context context) throws IOException {
        if (roomInfo == null) {
            throw new IllegalStateException("未登录直播间");
        }
        player.setDataSource(new File(context.getFilesDir(), "hd_live/" + roomInfo.getId() + ".mp4").getPath());
        player.prepareAsync();
    }
}
