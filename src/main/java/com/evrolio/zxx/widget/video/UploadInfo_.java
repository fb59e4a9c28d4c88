/*
 * Describes the UploadInfo entity to ObjectBox: its entity name and model id 2, thirty-two
 * properties with ordinals and model ids, the id getter and the cursor factory. UploadInfoCursor
 * takes its property ids and id getter from here. The EntityInfo getters return these same static
 * objects to the library.
 */
package com.evrolio.zxx.widget.video;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UploadInfo_ implements EntityInfo<UploadInfo> {
    /**
     * Name used for the entity in the database.
     */
    public static final String __DB_NAME = "UploadInfo";

    /**
     * Model entity id, distinct from DownloadInfo's 1.
     */
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "UploadInfo";

    public static final Class<UploadInfo> __ENTITY_CLASS = UploadInfo.class;
    public static final CursorFactory<UploadInfo> __CURSOR_FACTORY = new UploadInfoCursor.Factory();

    /**
     * Shared with UploadInfoCursor, which reads its ID_GETTER from here.
     */
    static final UploadInfoIdGetter __ID_GETTER = new UploadInfoIdGetter();

    /**
     * Must stay above the Property fields: static initialisers run in textual order, and those
     * fields pass this instance to their constructors.
     */
    public static final UploadInfo_ __INSTANCE = new UploadInfo_();

    /**
     * Ordinal 0 and model id 1, flagged as the id property with database name id. Every later
     * property has an ordinal one below its model id, e.g. text is ordinal 31 with id 32.
     */
    public static final Property<UploadInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<UploadInfo> uploadId = new Property<>(__INSTANCE, 1, 2, String.class, "uploadId");
    public static final Property<UploadInfo> start = new Property<>(__INSTANCE, 2, 3, long.class, "start");
    public static final Property<UploadInfo> end = new Property<>(__INSTANCE, 3, 4, long.class, "end");
    public static final Property<UploadInfo> status = new Property<>(__INSTANCE, 4, 5, int.class, "status");
    public static final Property<UploadInfo> progress = new Property<>(__INSTANCE, 5, 6, int.class, "progress");
    public static final Property<UploadInfo> title = new Property<>(__INSTANCE, 6, 7, String.class, "title");
    public static final Property<UploadInfo> tag = new Property<>(__INSTANCE, 7, 8, String.class, "tag");
    public static final Property<UploadInfo> desc = new Property<>(__INSTANCE, 8, 9, String.class, "desc");
    public static final Property<UploadInfo> filePath = new Property<>(__INSTANCE, 9, 10, String.class, "filePath");
    public static final Property<UploadInfo> videoCoverPath = new Property<>(__INSTANCE, 10, 11, String.class, "videoCoverPath");
    public static final Property<UploadInfo> categoryId = new Property<>(__INSTANCE, 11, 12, String.class, "categoryId");
    public static final Property<UploadInfo> uploadOrResume = new Property<>(__INSTANCE, 12, 13, String.class, "uploadOrResume");
    public static final Property<UploadInfo> videoId = new Property<>(__INSTANCE, 13, 14, String.class, "videoId");
    public static final Property<UploadInfo> server = new Property<>(__INSTANCE, 14, 15, String.class, "server");
    public static final Property<UploadInfo> servicetype = new Property<>(__INSTANCE, 15, 16, String.class, "servicetype");
    public static final Property<UploadInfo> creationTime = new Property<>(__INSTANCE, 16, 17, String.class, "creationTime");
    public static final Property<UploadInfo> priority = new Property<>(__INSTANCE, 17, 18, String.class, "priority");
    public static final Property<UploadInfo> fileName = new Property<>(__INSTANCE, 18, 19, String.class, "fileName");
    public static final Property<UploadInfo> encodetype = new Property<>(__INSTANCE, 19, 20, String.class, "encodetype");
    public static final Property<UploadInfo> md5 = new Property<>(__INSTANCE, 20, 21, String.class, "md5");
    public static final Property<UploadInfo> fileByteSize = new Property<>(__INSTANCE, 21, 22, String.class, "fileByteSize");
    /**
     * The cursor stores this boolean as 1 or 0 in a long slot.
     */
    public static final Property<UploadInfo> isCrop = new Property<>(__INSTANCE, 22, 23, boolean.class, "isCrop");
    public static final Property<UploadInfo> expectWidth = new Property<>(__INSTANCE, 23, 24, int.class, "expectWidth");
    public static final Property<UploadInfo> corner = new Property<>(__INSTANCE, 24, 25, int.class, "corner");
    public static final Property<UploadInfo> offsetx = new Property<>(__INSTANCE, 25, 26, int.class, "offsetx");
    public static final Property<UploadInfo> offsety = new Property<>(__INSTANCE, 26, 27, int.class, "offsety");
    public static final Property<UploadInfo> fontfamily = new Property<>(__INSTANCE, 27, 28, int.class, "fontfamily");
    public static final Property<UploadInfo> fontsize = new Property<>(__INSTANCE, 28, 29, int.class, "fontsize");
    public static final Property<UploadInfo> fontcolor = new Property<>(__INSTANCE, 29, 30, String.class, "fontcolor");
    public static final Property<UploadInfo> fontalpha = new Property<>(__INSTANCE, 30, 31, int.class, "fontalpha");
    public static final Property<UploadInfo> text = new Property<>(__INSTANCE, 31, 32, String.class, "text");

    /**
     * Listed in ordinal order, 0 to 31, matching the ordinals given above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UploadInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            uploadId,
            start,
            end,
            status,
            progress,
            title,
            tag,
            desc,
            filePath,
            videoCoverPath,
            categoryId,
            uploadOrResume,
            videoId,
            server,
            servicetype,
            creationTime,
            priority,
            fileName,
            encodetype,
            md5,
            fileByteSize,
            isCrop,
            expectWidth,
            corner,
            offsetx,
            offsety,
            fontfamily,
            fontsize,
            fontcolor,
            fontalpha,
            text
    };

    /**
     * The id property, which is also the first entry of __ALL_PROPERTIES.
     */
    public final static Property<UploadInfo> __ID_PROPERTY = id;

    @Override
    public Property<UploadInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UploadInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UploadInfo> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * ObjectBox uses this factory to wrap a native cursor handle in an UploadInfoCursor within a
     * transaction.
     */
    @Override
    public CursorFactory<UploadInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UploadInfo> getEntityClass() {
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

    /**
     * Reads the package-private id field directly, which compiles because this class shares the
     * entity's package; a new object whose id was never set gives 0.
     */
    static final class UploadInfoIdGetter implements IdGetter<UploadInfo> {
        @Override
        public long getId(UploadInfo object) {
            return object.id;
        }
    }

}
