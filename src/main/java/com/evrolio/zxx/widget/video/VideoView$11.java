package com.evrolio.zxx.widget.video;

class VideoView$11 implements SelectSpeed {
    final VideoView videoView;

    VideoView$11(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void selectedSpeed(float x) {
        videoView.player.setSpeed(x);
        videoView.currentSpeed = x;
    }
}
