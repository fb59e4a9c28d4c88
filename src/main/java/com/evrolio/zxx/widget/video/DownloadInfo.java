/*
 * Stores one video download record in ObjectBox; DownloadInfoCursor and DownloadInfo_ read and
 * write its package-private fields directly.
 */
package com.evrolio.zxx.widget.video;

import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 视频下载记录
 */
@Entity
public class DownloadInfo {
    @Id
    long id;
    String videoId;
    String title;
    String format;
    int downloadMode;
    String videoCover;
    long start;
    long end;
    int status;
    Date createTime;
    int definition;

    public DownloadInfo() {
    }
}
