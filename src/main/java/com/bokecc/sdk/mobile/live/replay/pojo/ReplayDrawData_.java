/*
 * Gives ObjectBox the static metadata for ReplayDrawData: its database name, entity id, Java
 * class, five Property descriptors, id property, cursor factory and id getter. MyObjectBox
 * registers __INSTANCE with the store builder, and ReplayDrawDataCursor reads its property ids and
 * __ID_GETTER from here. Each getter just returns one of these static fields, so instances hold no
 * state of their own.
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ReplayDrawData_ implements EntityInfo<ReplayDrawData> {

    public static final String __DB_NAME = "ReplayDrawData";
    public final static int __ENTITY_ID = 1;
    public final static String __ENTITY_NAME = "ReplayDrawData";
    public final static Class<ReplayDrawData> __ENTITY_CLASS = ReplayDrawData.class;
    public final static CursorFactory<ReplayDrawData> __CURSOR_FACTORY = new ReplayDrawDataCursor.Factory();
    static final ReplayDrawDataIdGetter __ID_GETTER = new ReplayDrawDataIdGetter();
    /**
     * This must be declared before the Property fields. Static fields initialize in text order, so
     * this placement makes each Property constructor receive this instance rather than null.
     */
    public final static ReplayDrawData_ __INSTANCE = new ReplayDrawData_();

    /**
     * Each Property gets a position from 0 to 4 that matches its place in __ALL_PROPERTIES, and a
     * property id from 1 to 5 that must match the ids in MyObjectBox's model. The true argument
     * marks id as the identity property.
     */
    public final static Property<ReplayDrawData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<ReplayDrawData> time = new Property<>(__INSTANCE, 1, 2, int.class, "time");
    public final static Property<ReplayDrawData> data = new Property<>(__INSTANCE, 2, 3, String.class, "data");
    public final static Property<ReplayDrawData> pageNum = new Property<>(__INSTANCE, 3, 4, int.class, "pageNum");
    public final static Property<ReplayDrawData> drawData = new Property<>(__INSTANCE, 4, 5, String.class, "drawData");

    @SuppressWarnings("unchecked")
    public final static Property<ReplayDrawData>[] __ALL_PROPERTIES = new Property[]{id, time, data, pageNum, drawData};
    public final static Property<ReplayDrawData> __ID_PROPERTY = id;

    @Override
    public Class<ReplayDrawData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ReplayDrawData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ReplayDrawData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ReplayDrawData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ReplayDrawData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static final class ReplayDrawDataIdGetter implements IdGetter<ReplayDrawData> {
        @Override
        public long getId(ReplayDrawData object) {
            // Reads the entity's id field directly. ReplayDrawDataCursor.getId delegates to this
            // method.
            return object.id;
        }
    }
}
