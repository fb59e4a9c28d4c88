package com.evrolio.zxx.widget.video;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 视频播放进度记录
 */
@Entity
public class VideoPosition {
    @Id
    long id;
    String videoId;
    int position;

    public VideoPosition() {
    }

    public VideoPosition(String videoId, int position) {
        this.videoId = videoId;
        this.position = position;
    }

    public long getId() {
        return id;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
