/*
 * Writes VideoPosition objects into ObjectBox with a single native collect call that both opens
 * and completes the put, then stores the returned id back on the entity.
 */
package com.evrolio.zxx.widget.video;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class VideoPositionCursor extends Cursor<VideoPosition> {
    private static final VideoPosition_.VideoPositionIdGetter ID_GETTER = VideoPosition_.__ID_GETTER;

    private final static int __ID_videoId = VideoPosition_.videoId.id;
    private final static int __ID_position = VideoPosition_.position.id;

    public VideoPositionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VideoPosition_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VideoPosition entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(VideoPosition entity) {
        String videoId = entity.videoId;
        // A null videoId gets property id 0, so the call skips it.
        int __id2 = videoId != null ? __ID_videoId : 0;

        // Flag 3 combines PUT_FLAG_FIRST (1) and PUT_FLAG_COMPLETE (2) because one call holds
        // every field. position goes in the first int slot, and every unused slot has id 0.
        long id = collect313311(cursor, entity.id, 3, __id2, videoId, 0, null, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L, __ID_position, entity.position, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);

        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<VideoPosition> {
        @Override
        public Cursor<VideoPosition> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VideoPositionCursor(tx, cursor, boxStore);
        }
    }
}
