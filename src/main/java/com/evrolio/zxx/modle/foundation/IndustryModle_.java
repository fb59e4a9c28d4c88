/*
 * Static ObjectBox metadata for IndustryModle: descriptors for id, indexInList and name, the
 * entity name and id, the cursor factory, an id getter and the fieldLink relation. __INSTANCE is
 * created before the properties because each descriptor is constructed with it.
 * IndustryModleCursor takes its property ids and id getter from these statics, and the EntityInfo
 * methods return them to the store.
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
 * 行业
 */
public final class IndustryModle_ implements EntityInfo<IndustryModle> {

    // Must be initialized before the properties, which reference it
    public static final IndustryModle_ __INSTANCE = new IndustryModle_();

    /**
     * Index 0 and model id 1; true with a dbName marks the id property.
     */
    public static final Property<IndustryModle> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<IndustryModle> indexInList = new Property<>(__INSTANCE, 1, 2, int.class, "indexInList");
    public static final Property<IndustryModle> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    /**
     * Listed in the order of each property's index argument, 0 to 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<IndustryModle>[] __ALL_PROPERTIES = new Property[]{
            id,
            indexInList,
            name
    };
    public static final Property<IndustryModle> __ID_PROPERTY = id;

    public static final String __DB_NAME = "IndustryModle";

    /**
     * Entity model id; FieldModle_ uses 8 and MajorModle_ uses 10.
     */
    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "IndustryModle";

    public static final Class<IndustryModle> __ENTITY_CLASS = IndustryModle.class;

    public static final CursorFactory<IndustryModle> __CURSOR_FACTORY = new IndustryModleCursor.Factory();
    static final IndustryModleIdGetter __ID_GETTER = new IndustryModleIdGetter();

    /**
     * 行业下的领域（领域的 parentLink 指向本行业）
     */
    public static final RelationInfo<IndustryModle, FieldModle> fieldLink = new RelationInfo<>(__INSTANCE, FieldModle_.__INSTANCE,
            new ToManyGetter<IndustryModle>() {
        @Override
        public List<FieldModle> getToMany(IndustryModle entity) {
            return entity.fieldLink;
        }
    }, FieldModle_.parentLinkId, new ToOneGetter<FieldModle>() {
        @Override
        public ToOne<IndustryModle> getToOne(FieldModle entity) {
            return entity.parentLink;
        }
    });

    @Override
    public Class<IndustryModle> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<IndustryModle>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IndustryModle> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IndustryModle> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IndustryModle> getCursorFactory() {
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

    static final class IndustryModleIdGetter implements IdGetter<IndustryModle> {
        @Override
        public long getId(IndustryModle object) {
            // Reads the package-private id directly; an id of 0 means the entity has not been put
            // yet.
            return object.id;
        }
    }
}
