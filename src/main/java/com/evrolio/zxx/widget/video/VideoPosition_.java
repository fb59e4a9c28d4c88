/*
 * Describes how ObjectBox stores VideoPosition: the entity's name and model id, its three
 * properties (id, videoId, position), and the cursor factory and id getter it uses to read and
 * write objects. Each interface method only returns a static constant built when the class loads,
 * so every caller shares the same metadata objects.
 */
package com.evrolio.zxx.widget.video;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VideoPosition_ implements EntityInfo<VideoPosition> {
    public static final String __DB_NAME = "VideoPosition";

    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "VideoPosition";

    public static final Class<VideoPosition> __ENTITY_CLASS = VideoPosition.class;
    public static final CursorFactory<VideoPosition> __CURSOR_FACTORY = new VideoPositionCursor.Factory();

    static final VideoPositionIdGetter __ID_GETTER = new VideoPositionIdGetter();

    /**
     * Must stay above the Property fields, because static initializers run in source order and
     * each Property receives this instance as its owning entity; placed lower, they would receive
     * null.
     */
    public static final VideoPosition_ __INSTANCE = new VideoPosition_();

    /**
     * The true flag marks id as the primary-key property, which __ID_PROPERTY also points to.
     */
    public static final Property<VideoPosition> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<VideoPosition> videoId = new Property<>(__INSTANCE, 1, 2, String.class, "videoId");
    public static final Property<VideoPosition> position = new Property<>(__INSTANCE, 2, 3, int.class, "position");

    public final static Property<VideoPosition>[] __ALL_PROPERTIES = new Property[]{
            id,
            videoId,
            position
    };

    public final static Property<VideoPosition> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<VideoPosition>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VideoPosition> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VideoPosition> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VideoPosition> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<VideoPosition> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static final class VideoPositionIdGetter implements IdGetter<VideoPosition> {
        @Override
        public long getId(VideoPosition object) {
            // Reads the field directly, so no getter on VideoPosition is involved.
            return object.id;
        }
    }

}
