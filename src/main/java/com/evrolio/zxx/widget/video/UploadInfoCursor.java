/*
 * Writes UploadInfo objects into ObjectBox by spreading their thirty-one non-id fields over seven
 * native collect calls, each of which takes a fixed mix of string, long and int slots. The first
 * call opens the put and the middle calls add fields. Only the last call passes the object id and
 * completes the put, returning the id that put then stores back on the entity.
 */
package com.evrolio.zxx.widget.video;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UploadInfoCursor extends Cursor<UploadInfo> {
    private static final UploadInfo_.UploadInfoIdGetter ID_GETTER = UploadInfo_.__ID_GETTER;

    /**
     * Model property ids from UploadInfo_, e.g. 2 for uploadId and 32 for text; these ids, not the
     * ordinals, name each slot in the collect calls.
     */
    private final static int __ID_uploadId = UploadInfo_.uploadId.id;
    private final static int __ID_start = UploadInfo_.start.id;
    private final static int __ID_end = UploadInfo_.end.id;
    private final static int __ID_status = UploadInfo_.status.id;
    private final static int __ID_progress = UploadInfo_.progress.id;
    private final static int __ID_title = UploadInfo_.title.id;
    private final static int __ID_tag = UploadInfo_.tag.id;
    private final static int __ID_desc = UploadInfo_.desc.id;
    private final static int __ID_filePath = UploadInfo_.filePath.id;
    private final static int __ID_videoCoverPath = UploadInfo_.videoCoverPath.id;
    private final static int __ID_categoryId = UploadInfo_.categoryId.id;
    private final static int __ID_uploadOrResume = UploadInfo_.uploadOrResume.id;
    private final static int __ID_videoId = UploadInfo_.videoId.id;
    private final static int __ID_server = UploadInfo_.server.id;
    private final static int __ID_servicetype = UploadInfo_.servicetype.id;
    private final static int __ID_creationTime = UploadInfo_.creationTime.id;
    private final static int __ID_priority = UploadInfo_.priority.id;
    private final static int __ID_fileName = UploadInfo_.fileName.id;
    private final static int __ID_encodetype = UploadInfo_.encodetype.id;
    private final static int __ID_md5 = UploadInfo_.md5.id;
    private final static int __ID_fileByteSize = UploadInfo_.fileByteSize.id;
    private final static int __ID_isCrop = UploadInfo_.isCrop.id;
    private final static int __ID_expectWidth = UploadInfo_.expectWidth.id;
    private final static int __ID_corner = UploadInfo_.corner.id;
    private final static int __ID_offsetx = UploadInfo_.offsetx.id;
    private final static int __ID_offsety = UploadInfo_.offsety.id;
    private final static int __ID_fontfamily = UploadInfo_.fontfamily.id;
    private final static int __ID_fontsize = UploadInfo_.fontsize.id;
    private final static int __ID_fontcolor = UploadInfo_.fontcolor.id;
    private final static int __ID_fontalpha = UploadInfo_.fontalpha.id;
    private final static int __ID_text = UploadInfo_.text.id;

    public UploadInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UploadInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UploadInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UploadInfo entity) {
        // Four collect400000 calls take four strings each, covering sixteen of the nineteen string
        // fields; the other three go into the string slots of collect313311. A null string gets
        // property id 0, which makes the call skip that slot.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                entity.uploadId != null ? __ID_uploadId : 0, entity.uploadId,
                entity.title != null ? __ID_title : 0, entity.title,
                entity.tag != null ? __ID_tag : 0, entity.tag,
                entity.desc != null ? __ID_desc : 0, entity.desc);
        // Flag 0 marks a continuation, and the key stays 0 because only the completing call
        // carries the object id.
        collect400000(cursor, 0, 0,
                entity.filePath != null ? __ID_filePath : 0, entity.filePath,
                entity.videoCoverPath != null ? __ID_videoCoverPath : 0, entity.videoCoverPath,
                entity.categoryId != null ? __ID_categoryId : 0, entity.categoryId,
                entity.uploadOrResume != null ? __ID_uploadOrResume : 0, entity.uploadOrResume);
        collect400000(cursor, 0, 0,
                entity.videoId != null ? __ID_videoId : 0, entity.videoId,
                entity.server != null ? __ID_server : 0, entity.server,
                entity.servicetype != null ? __ID_servicetype : 0, entity.servicetype,
                entity.creationTime != null ? __ID_creationTime : 0, entity.creationTime);
        collect400000(cursor, 0, 0,
                entity.priority != null ? __ID_priority : 0, entity.priority,
                entity.fileName != null ? __ID_fileName : 0, entity.fileName,
                entity.encodetype != null ? __ID_encodetype : 0, entity.encodetype,
                entity.md5 != null ? __ID_md5 : 0, entity.md5);
        // Besides its three strings, this call fills three long slots with start, end and isCrop
        // (as 1 or 0) and three int slots. The byte-array, float and double slots get id 0 and are
        // skipped.
        collect313311(cursor, 0, 0,
                entity.fileByteSize != null ? __ID_fileByteSize : 0, entity.fileByteSize,
                entity.fontcolor != null ? __ID_fontcolor : 0, entity.fontcolor,
                entity.text != null ? __ID_text : 0, entity.text, 0, null,
                __ID_start, entity.start, __ID_end, entity.end, __ID_isCrop, entity.isCrop ? 1 : 0,
                __ID_status, entity.status, __ID_progress, entity.progress, __ID_expectWidth, entity.expectWidth,
                0, 0, 0, 0);
        // The int slots above are full, so the six remaining int fields are widened into long
        // slots: four here and two in the last call.
        collect004000(cursor, 0, 0,
                __ID_corner, entity.corner, __ID_offsetx, entity.offsetx,
                __ID_offsety, entity.offsety, __ID_fontfamily, entity.fontfamily);
        // The last call carries entity.id and PUT_FLAG_COMPLETE; with id 0 the store assigns a new
        // id, and writing it back makes a later put of the same object update its record.
        long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
                __ID_fontsize, entity.fontsize, __ID_fontalpha, entity.fontalpha,
                0, 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<UploadInfo> {
        @Override
        public Cursor<UploadInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UploadInfoCursor(tx, cursor, boxStore);
        }
    }
}
