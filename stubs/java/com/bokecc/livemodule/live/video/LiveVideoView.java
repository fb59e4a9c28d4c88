// 替身：CC 直播 SDK livemodule 的直播视频控件 com.bokecc.livemodule.live.video.LiveVideoView（SDK 未提供）。
// 流媒体播放器不重建：TextureView + android.media.MediaPlayer，播放 DWLive 替身给出的直播流，准备好后即开始播放。
package com.bokecc.livemodule.live.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;

import java.io.IOException;

public class LiveVideoView extends RelativeLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    private final MediaPlayer player = new MediaPlayer();
    private final TextView tv_tip;
    private Surface surface;
    private boolean isPrepared;
    private boolean isReleased;

    public LiveVideoView(Context context) {
        this(context, null);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tv_tip = new TextView(context);
        tv_tip.setTextColor(Color.WHITE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(tv_tip, lp);
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
    }

    // 开始播放
    public void start() {
        tv_tip.setText("视频加载中...");
        tv_tip.setVisibility(VISIBLE);
        try {
            requestPlay(player);
        } catch (IOException | RuntimeException e) {
            tv_tip.setText("视频加载失败");
        }
    }

    // 向SDK请求播放源
    protected void requestPlay(MediaPlayer player) throws IOException {
        DWLive.getInstance().start(player, getContext());
    }

    public boolean isPlaying() {
        return isPrepared && !isReleased && player.isPlaying();
    }

    // 释放播放器
    public void destroy() {
        isReleased = true;
        isPrepared = false;
        player.release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        tv_tip.setVisibility(GONE);
        mp.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        isPrepared = false;
        tv_tip.setText("视频加载失败");
        tv_tip.setVisibility(VISIBLE);
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (!isReleased) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (!isReleased) {
            player.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
