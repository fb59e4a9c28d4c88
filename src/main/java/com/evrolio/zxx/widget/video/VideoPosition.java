/*
 * Stores the last playback position for one video id in ObjectBox.
 */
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
}
