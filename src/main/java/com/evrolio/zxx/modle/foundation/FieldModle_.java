/*
 * Static ObjectBox metadata for FieldModle. It holds the property descriptors with their indexes
 * and model ids, the entity name and id, the cursor factory and an id getter. It also holds the
 * relation descriptors that link a field to its parent industry and to its occupations. The
 * singleton __INSTANCE is created first because every Property and RelationInfo passes it to its
 * constructor. FieldModleCursor reads property ids and the id getter from here, and the EntityInfo
 * methods hand the same statics to the store.
 */
package com.evrolio.zxx.modle.foundation;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * 领域
 */
public final class FieldModle_ implements EntityInfo<FieldModle> {

    // Must be initialized before the properties, which reference it
    public static final FieldModle_ __INSTANCE = new FieldModle_();

    /**
     * Arguments are the owning entity, the index in __ALL_PROPERTIES, the model property id, the
     * Java type and the name; true with a dbName marks the id property.
     */
    public static final Property<FieldModle> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<FieldModle> parentId = new Property<>(__INSTANCE, 1, 2, long.class, "parentId");
    public static final Property<FieldModle> indexInList = new Property<>(__INSTANCE, 2, 3, int.class, "indexInList");
    public static final Property<FieldModle> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");
    /**
     * Holds the target id of the parentLink ToOne; both relation descriptors below use it as the
     * link property.
     */
    public static final Property<FieldModle> parentLinkId = new Property<>(__INSTANCE, 4, 5, long.class, "parentLinkId", true);

    /**
     * Listed in the order of each property's index argument, 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public static final Property<FieldModle>[] __ALL_PROPERTIES = new Property[]{
            id,
            parentId,
            indexInList,
            name,
            parentLinkId
    };
    public static final Property<FieldModle> __ID_PROPERTY = id;

    public static final String __DB_NAME = "FieldModle";

    /**
     * Entity model id; IndustryModle_ uses 9 and MajorModle_ uses 10.
     */
    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "FieldModle";

    public static final Class<FieldModle> __ENTITY_CLASS = FieldModle.class;

    /**
     * Creates a FieldModleCursor for each cursor the store opens on this entity.
     */
    public static final CursorFactory<FieldModle> __CURSOR_FACTORY = new FieldModleCursor.Factory();
    static final FieldModleIdGetter __ID_GETTER = new FieldModleIdGetter();

    /**
     * 所属行业
     */
    public static final RelationInfo<FieldModle, IndustryModle> parentLink = new RelationInfo<>(__INSTANCE, IndustryModle_.__INSTANCE, parentLinkId, new ToOneGetter<FieldModle>() {
        @Override
        public ToOne<IndustryModle> getToOne(FieldModle entity) {
            return entity.parentLink;
        }
    });

    /**
     * 领域下的职业（职业的 parentLink 指向本领域）
     */
    public static final RelationInfo<FieldModle, OccupationModle> occupationLink = new RelationInfo<>(__INSTANCE, OccupationModle_.__INSTANCE,
            new ToManyGetter<FieldModle>() {
        @Override
        public List<OccupationModle> getToMany(FieldModle entity) {
            return entity.occupationLink;
        }
    }, OccupationModle_.parentLinkId, new ToOneGetter<OccupationModle>() {
        @Override
        public ToOne<FieldModle> getToOne(OccupationModle entity) {
            return entity.parentLink;
        }
    });

    @Override
    public Class<FieldModle> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<FieldModle>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FieldModle> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FieldModle> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FieldModle> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    static final class FieldModleIdGetter implements IdGetter<FieldModle> {
        @Override
        public long getId(FieldModle object) {
            // Reads the package-private id field directly, which only works from inside this
            // package.
            return object.id;
        }
    }
}
