package com.evrolio.zxx.widget.video;

import android.view.View;

import com.bokecc.sdk.mobile.exception.HuodeException;

class VideoView$2 implements Runnable {
    final VideoView videoView;
    final HuodeException error;

    VideoView$2(VideoView videoView, HuodeException error) {
        this.videoView = videoView;
        this.error = error;
    }

    @Override
    public void run() {
        switch (error.getIntErrorCode()) {
            case 102:
                videoView.isAudioMode = true;
                videoView.playVideoOrAudio(videoView.isAudioMode, false);
                break;
            case 103:
                videoView.tv_error_info.setText("音频无播放节点（" + error.getIntErrorCode() + "）");
                videoView.showPlayErrorView();
                videoView.hideOtherOperations();
                videoView.tv_operation.setText("切换到视频");
                videoView.tv_operation.setOnClickListener(new VideoView$2$1(this));
                break;
            case 104:
                videoView.tv_error_info.setText("授权验证失败（" + error.getIntErrorCode() + "）");
                videoView.showPlayErrorView();
                videoView.hideOtherOperations();
                videoView.tv_operation.setVisibility(View.GONE);
        }
    }
}
