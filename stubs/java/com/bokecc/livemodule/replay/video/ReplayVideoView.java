// 替身：CC 直播 SDK livemodule 的回放视频控件 com.bokecc.livemodule.replay.video.ReplayVideoView（SDK 未提供）。
// 与直播控件相同（TextureView + MediaPlayer），播放源由 DWLiveReplay 替身给出。
package com.bokecc.livemodule.replay.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import com.bokecc.livemodule.live.video.LiveVideoView;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;

import java.io.IOException;

public class ReplayVideoView extends LiveVideoView {

    public ReplayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void requestPlay(MediaPlayer player) throws IOException {
        DWLiveReplay.getInstance().start(player, getContext());
    }
}
