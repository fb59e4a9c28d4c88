/*
 * Describes the UniversityModle entity, an id and a name, to ObjectBox as static constants. The
 * EntityInfo methods return them to the library, and UniversityModleCursor reads __ID_GETTER and
 * the name property id from here. __INSTANCE is built before the properties, which take it as
 * their first argument.
 */
package com.evrolio.zxx.modle.foundation;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UniversityModle_ implements EntityInfo<UniversityModle> {

    // Must be initialized before the properties, which reference it
    public static final UniversityModle_ __INSTANCE = new UniversityModle_();

    /**
     * Ordinal 0 and property id 1, flagged as the id property; this is the long field the id
     * getter returns.
     */
    public static final Property<UniversityModle> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<UniversityModle> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Order follows the ordinals, id first and then name.
     */
    public static final Property<UniversityModle>[] __ALL_PROPERTIES = new Property[]{
            id,
            name
    };
    public static final Property<UniversityModle> __ID_PROPERTY = id;

    public static final String __DB_NAME = "UniversityModle";

    /**
     * getEntityId repeats 12 as a literal, so a change here needs the same change there.
     */
    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "UniversityModle";

    public static final Class<UniversityModle> __ENTITY_CLASS = UniversityModle.class;

    public static final CursorFactory<UniversityModle> __CURSOR_FACTORY = new UniversityModleCursor.Factory();
    static final UniversityModleIdGetter __ID_GETTER = new UniversityModleIdGetter();

    @Override
    public Class<UniversityModle> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<UniversityModle>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UniversityModle> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UniversityModle> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UniversityModle> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 12;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Package-private so UniversityModleCursor can cache it; it reads the entity's id field
     * directly.
     */
    static final class UniversityModleIdGetter implements IdGetter<UniversityModle> {
        @Override
        public long getId(UniversityModle object) {
            return object.id;
        }
    }
}
