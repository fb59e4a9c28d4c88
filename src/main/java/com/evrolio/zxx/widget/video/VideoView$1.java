package com.evrolio.zxx.widget.video;

import android.view.View;

class VideoView$1 implements View.OnClickListener {
    final VideoView videoView;

    VideoView$1(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        videoView.hidePlayErrorView();
        videoView.playVideoOrAudio(videoView.isAudioMode, false);
    }
}
