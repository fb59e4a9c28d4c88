/*
 * Describes the OccupationModle entity to the ObjectBox database as static constants, with each
 * Property recording a field's position, property id, Java type and stored name. The EntityInfo
 * methods return these constants to the library. The parentLink relation links parentLinkId to a
 * FieldModle and reads the entity's own ToOne field through an anonymous getter. The cursor
 * factory and id getter are the objects the library uses to create cursors and to read an object's
 * id.
 */
package com.evrolio.zxx.modle.foundation;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * 职业
 */
public final class OccupationModle_ implements EntityInfo<OccupationModle> {

    // Must be initialized before the properties, which reference it
    public static final OccupationModle_ __INSTANCE = new OccupationModle_();

    /**
     * The trailing true and "id" mark this as the id property; the long field it maps is the one
     * OccupationModleIdGetter reads.
     */
    public static final Property<OccupationModle> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<OccupationModle> parentId = new Property<>(__INSTANCE, 1, 2, long.class, "parentId");
    public static final Property<OccupationModle> indexInList = new Property<>(__INSTANCE, 2, 3, int.class, "indexInList");
    public static final Property<OccupationModle> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");
    /**
     * Holds the FieldModle id that the parentLink relation below is built on; renaming or
     * renumbering it also changes that relation.
     */
    public static final Property<OccupationModle> parentLinkId = new Property<>(__INSTANCE, 4, 5, long.class, "parentLinkId", true);

    /**
     * Kept in ordinal order 0 to 4, matching the second constructor argument of each property
     * above.
     */
    public static final Property<OccupationModle>[] __ALL_PROPERTIES = new Property[]{
            id,
            parentId,
            indexInList,
            name,
            parentLinkId
    };
    public static final Property<OccupationModle> __ID_PROPERTY = id;

    public static final String __DB_NAME = "OccupationModle";

    /**
     * The same 11 is returned as a literal by getEntityId, so both places must change together.
     */
    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "OccupationModle";

    public static final Class<OccupationModle> __ENTITY_CLASS = OccupationModle.class;

    public static final CursorFactory<OccupationModle> __CURSOR_FACTORY = new OccupationModleCursor.Factory();
    static final OccupationModleIdGetter __ID_GETTER = new OccupationModleIdGetter();

    /**
     * 逻辑关系指向单一存在
     *
     */
    public static final RelationInfo<OccupationModle, FieldModle> parentLink = new RelationInfo<>(__INSTANCE, FieldModle_.__INSTANCE, parentLinkId, new ToOneGetter<OccupationModle>() {
        @Override
        public ToOne<FieldModle> getToOne(OccupationModle entity) {
            // Hands the library the entity's own ToOne holder, which is where the related
            // FieldModle is read and stored.
            return entity.parentLink;
        }
    });

    @Override
    public Class<OccupationModle> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<OccupationModle>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OccupationModle> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OccupationModle> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OccupationModle> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 11;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the package-private id field directly, so it must stay in the entity's package.
     */
    static final class OccupationModleIdGetter implements IdGetter<OccupationModle> {
        @Override
        public long getId(OccupationModle object) {
            return object.id;
        }
    }
}
