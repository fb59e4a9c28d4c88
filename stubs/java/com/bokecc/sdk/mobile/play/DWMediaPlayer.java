// 替身：CC 点播 SDK 的播放器 com.bokecc.sdk.mobile.play.DWMediaPlayer（SDK 未提供，点播服务不重建）。
// 仍是 android.media.MediaPlayer；prepareAsync 时像真 SDK 一样先（异步）向服务端申请播放节点，规则：
//   userId 为空 -> HuodeException(AUTH_VERIFY_FAIL 104)；
//   videoId 为空或以 "0" 开头 -> 服务端没有该视频的播放节点：视频模式 VIDEO_COPY_IS_NULL 102，音频模式 AUDIO_COPY_IS_NULL 103；
//   其余视频的播放节点以本地副本 <filesDir>/ccvod/<videoId>.mp4（音频 .mp3）代替，设为数据源后准备播放。
// 数据源打不开时像 MediaPlayer 一样回调 OnErrorListener。
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.bokecc.sdk.mobile.exception.HuodeException;

import java.io.File;
import java.io.IOException;

public class DWMediaPlayer extends MediaPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String videoId;
    private String userId;
    private Context context;
    private boolean isAudioPlay;
    private float speed = 1.0f;
    private OnDreamWinErrorListener dreamWinErrorListener;
    private OnErrorListener errorListener;
    // 申请序号：reset / release 后作废尚未返回的申请
    private int requestCount;

    /**
     * apiKey and verificationCode are ignored in this stub, unlike the SDK, which sends them with
     * the play request to the CC service.
     */
    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode, Context context) {
        this.videoId = videoId;
        this.userId = userId;
        this.context = context.getApplicationContext();
    }

    public void setAudioPlay(boolean isAudioPlay) {
        this.isAudioPlay = isAudioPlay;
    }

    public void setOnDreamWinErrorListener(OnDreamWinErrorListener listener) {
        this.dreamWinErrorListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        super.setOnErrorListener(listener);
        this.errorListener = listener;
    }

    // 倍速播放
    public void setSpeed(float speed) {
        this.speed = speed;
        if (isPlaying()) {
            setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    @Override
    public void start() {
        super.start();
        if (speed != 1.0f) {
            setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    @Override
    public void reset() {
        requestCount++;
        super.reset();
    }

    @Override
    public void release() {
        requestCount++;
        super.release();
    }

    @Override
    public void prepareAsync() {
        final int request = ++requestCount;
        final String requestVideoId = videoId;
        final boolean requestAudio = isAudioPlay;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (request != requestCount) {
                    return;
                }
                if (TextUtils.isEmpty(userId)) {
                    dreamWinErrorListener.onPlayError(new HuodeException(ErrorCode.AUTH_VERIFY_FAIL, "权限验证失败"));
                    return;
                }
                if (TextUtils.isEmpty(requestVideoId) || requestVideoId.startsWith("0")) {
                    dreamWinErrorListener.onPlayError(requestAudio
                            ? new HuodeException(ErrorCode.AUDIO_COPY_IS_NULL, "音频播放串为null")
                            : new HuodeException(ErrorCode.VIDEO_COPY_IS_NULL, "视频播放串为null"));
                    return;
                }
                String name = requestVideoId + (requestAudio ? ".mp3" : ".mp4");
                try {
                    setDataSource(new File(context.getFilesDir(), "ccvod/" + name).getPath());
                } catch (IOException | RuntimeException e) {
                    if (errorListener != null) {
                        errorListener.onError(DWMediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                    }
                    return;
                }
                DWMediaPlayer.super.prepareAsync();
            }
        });
    }
}
