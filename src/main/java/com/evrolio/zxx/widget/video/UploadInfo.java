/*
 * Stores one video upload record in ObjectBox: ids, file details, progress, status, plus text and
 * font settings. UploadInfoCursor writes these package-private fields, and UploadInfo_ lists them
 * as thirty-two properties.
 */
package com.evrolio.zxx.widget.video;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 视频上传记录
 */
@Entity
public class UploadInfo {
    @Id
    long id;
    String uploadId;
    long start;
    long end;
    int status;
    int progress;
    String title;
    String tag;
    String desc;
    String filePath;
    String videoCoverPath;
    String categoryId;
    String uploadOrResume;
    String videoId;
    String server;
    String servicetype;
    String creationTime;
    String priority;
    String fileName;
    String encodetype;
    String md5;
    String fileByteSize;
    boolean isCrop;
    int expectWidth;
    int corner;
    int offsetx;
    int offsety;
    int fontfamily;
    int fontsize;
    String fontcolor;
    int fontalpha;
    String text;

    public UploadInfo() {
    }
}
