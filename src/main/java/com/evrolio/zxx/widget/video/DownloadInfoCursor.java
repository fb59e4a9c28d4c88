/*
 * Writes DownloadInfo objects into ObjectBox by packing their fields into the library's native
 * collect calls, keyed by the property ids in DownloadInfo_. put makes two calls: one flagged as
 * the start that carries the four strings, and one flagged as complete that carries the numbers,
 * the date and the object id. It then writes the assigned id back to the entity.
 */
package com.evrolio.zxx.widget.video;

import java.util.Date;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DownloadInfoCursor extends Cursor<DownloadInfo> {
    private static final DownloadInfo_.DownloadInfoIdGetter ID_GETTER = DownloadInfo_.__ID_GETTER;

    private final static int __ID_videoId = DownloadInfo_.videoId.id;
    private final static int __ID_title = DownloadInfo_.title.id;
    private final static int __ID_format = DownloadInfo_.format.id;
    private final static int __ID_downloadMode = DownloadInfo_.downloadMode.id;
    private final static int __ID_videoCover = DownloadInfo_.videoCover.id;
    private final static int __ID_start = DownloadInfo_.start.id;
    private final static int __ID_end = DownloadInfo_.end.id;
    private final static int __ID_status = DownloadInfo_.status.id;
    private final static int __ID_createTime = DownloadInfo_.createTime.id;
    private final static int __ID_definition = DownloadInfo_.definition.id;

    public DownloadInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DownloadInfo entity) {
        // A property id of 0 makes the collect call skip that slot, so a null string is left out
        // rather than written; videoId has property id 2 and videoCover has 6.
        int __id2 = entity.videoId != null ? __ID_videoId : 0;
        int __id3 = entity.title != null ? __ID_title : 0;
        int __id4 = entity.format != null ? __ID_format : 0;
        int __id6 = entity.videoCover != null ? __ID_videoCover : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, entity.videoId, __id3, entity.title, __id4, entity.format, __id6, entity.videoCover);
        Date createTime = entity.createTime;
        // createTime is stored as epoch milliseconds; when it is null, both its id and its value
        // are passed as 0, so no date is written.
        int __id10 = createTime != null ? __ID_createTime : 0;
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null,
                __ID_start, entity.start, __ID_end, entity.end, __id10, __id10 != 0 ? createTime.getTime() : 0,
                __ID_downloadMode, entity.downloadMode, __ID_status, entity.status, __ID_definition, entity.definition,
                0, 0, 0, 0);
        // If entity.id was 0 the store assigns a new id; copying it back makes the next put update
        // the same record instead of adding another.
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DownloadInfo> {
        @Override
        public Cursor<DownloadInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadInfoCursor(tx, cursor, boxStore);
        }
    }
}
