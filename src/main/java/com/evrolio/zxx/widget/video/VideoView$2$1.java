package com.evrolio.zxx.widget.video;

import android.view.View;

class VideoView$2$1 implements View.OnClickListener {
    final VideoView$2 parent;

    VideoView$2$1(VideoView$2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.videoView.isAudioMode = false;
        parent.videoView.hidePlayErrorView();
        parent.videoView.playVideoOrAudio(parent.videoView.isAudioMode, false);
    }
}
