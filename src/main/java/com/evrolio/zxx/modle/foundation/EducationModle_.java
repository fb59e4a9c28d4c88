/*
 * Describes the EducationModle entity to the ObjectBox runtime: entity id 7 and three stored
 * properties, id, haveMajor and name. EducationModleCursor reads the property ids from here, and
 * the EntityInfo getters hand these static values to the runtime.
 */
package com.evrolio.zxx.modle.foundation;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "EducationModle". Can be used for QueryBuilder and for referencing DB names.
 */
public final class EducationModle_ implements EntityInfo<EducationModle> {

   public static final String __DB_NAME = "EducationModle";

   public static final int __ENTITY_ID = 7;

   public static final String __ENTITY_NAME = "EducationModle";

   public static final Class<EducationModle> __ENTITY_CLASS = EducationModle.class;

   public static final CursorFactory<EducationModle> __CURSOR_FACTORY = new EducationModleCursor.Factory();

   static final EducationModleIdGetter __ID_GETTER = new EducationModleIdGetter();

   public final static EducationModle_ __INSTANCE = new EducationModle_();

   /**
    * The id column: ordinal 0, property id 1, flagged as id and named "id" in the store.
    */
   public final static Property<EducationModle> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

   /**
    * Declared as boolean, while the cursor writes it as the number 1 or 0.
    */
   public final static Property<EducationModle> haveMajor = new Property<>(__INSTANCE, 1, 2, boolean.class, "haveMajor");

   public final static Property<EducationModle> name = new Property<>(__INSTANCE, 2, 3, String.class,
           "name");

   /**
    * Listed in ordinal order 0 to 2, and each property id is its ordinal plus one.
    */
   @SuppressWarnings("unchecked")
   public final static Property<EducationModle>[] __ALL_PROPERTIES = new Property[]{id, haveMajor, name};

   public final static Property<EducationModle> __ID_PROPERTY = id;

   /**
    * Reads the package-private id field directly, so it must share the entity's package.
    */
   static final class EducationModleIdGetter implements IdGetter<EducationModle> {
      public long getId(EducationModle object) {
          return object.id;
      }
   }

   public Class<EducationModle> getEntityClass() {
      return __ENTITY_CLASS;
   }

   public Property<EducationModle>[] getAllProperties() {
      return __ALL_PROPERTIES;
   }

   public Property<EducationModle> getIdProperty() {
      return __ID_PROPERTY;
   }

   public String getDbName() {
      return __DB_NAME;
   }

   public IdGetter<EducationModle> getIdGetter() {
      return __ID_GETTER;
   }

   public CursorFactory<EducationModle> getCursorFactory() {
      return __CURSOR_FACTORY;
   }

   public int getEntityId() {
      return __ENTITY_ID;
   }

   public String getEntityName() {
      return __ENTITY_NAME;
   }
}
