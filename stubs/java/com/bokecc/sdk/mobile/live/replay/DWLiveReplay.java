// 替身：CC 直播 SDK 的回放入口 com.bokecc.sdk.mobile.live.replay.DWLiveReplay（SDK 未提供，回放服务不重建）。
// 登录规则：roomId 为空或以 "0" 开头、recordId 为空、或 userId 为空 -> 服务端不认识该回放，onException 收到
// DWLiveException(ErrorCode.PLAYINFO_STATUS_ERROR, "回放不存在")；其余回放登录成功，onLogin 收到 TemplateInfo。
// 回调与真 SDK 一样是异步的（投递到主线程 Handler）。
// 回放视频：以本地副本 <filesDir>/hd_live/<roomId>_<recordId>.mp4 代替服务端的回放，交给播放器准备、播放。
package com.bokecc.sdk.mobile.live.replay;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

import java.io.File;
import java.io.IOException;

public class DWLiveReplay {
    private static final DWLiveReplay dwLiveReplay = new DWLiveReplay();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DWLiveReplayLoginListener loginListener;
    private ReplayLoginInfo loginInfo;
    // 当前登录的回放
    private ReplayLoginInfo replayInfo;

    public static DWLiveReplay getInstance() {
        return dwLiveReplay;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo loginInfo) {
        this.loginListener = listener;
        this.loginInfo = loginInfo;
    }

    // 登录回放
    public void startLogin() {
        final DWLiveReplayLoginListener listener = loginListener;
        final ReplayLoginInfo info = loginInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                String roomId = info.getRoomId();
                if (TextUtils.isEmpty(roomId) || roomId.startsWith("0")
                        || TextUtils.isEmpty(info.getRecordId()) || TextUtils.isEmpty(info.getUserId())) {
                    replayInfo = null;
                    listener.onException(new DWLiveException(ErrorCode.PLAYINFO_STATUS_ERROR, "回放不存在"));
                    return;
                }
                replayInfo = info;
                // The TemplateInfo is empty in this stub, unlike the SDK, which builds it from the
                // service's login reply.
                listener.onLogin(new TemplateInfo());
            }
        });
    }

    // 播放当前登录的回放
    public void start(MediaPlayer player, Context context) throws IOException {
        if (replayInfo == null) {
            throw new IllegalStateException("未登录回放");
        }
        String name = replayInfo.getRoomId() + "_" + replayInfo.getRecordId() + ".mp4";
        player.setDataSource(new File(context.getFilesDir(), "hd_live/" + name).getPath());
        player.prepareAsync();
    }
}
