/*
 * Static ObjectBox metadata for MajorModle: the entity name and id, the cursor factory, an id
 * getter, and descriptors for id and name, all returned through the EntityInfo methods.
 */
package com.evrolio.zxx.modle.foundation;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MajorModle". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MajorModle_ implements EntityInfo<MajorModle> {

   public static final String __DB_NAME = "MajorModle";

   /**
    * Entity model id; FieldModle_ uses 8 and IndustryModle_ uses 9.
    */
   public static final int __ENTITY_ID = 10;

   public static final String __ENTITY_NAME = "MajorModle";

   public static final Class<MajorModle> __ENTITY_CLASS = MajorModle.class;

   public static final CursorFactory<MajorModle> __CURSOR_FACTORY = new MajorModleCursor.Factory();

   static final MajorModleIdGetter __ID_GETTER = new MajorModleIdGetter();

   /**
    * Must come before id and name, which pass it to their constructors; static fields initialize
    * top to bottom, so placing it later would give them null.
    */
   public final static MajorModle_ __INSTANCE = new MajorModle_();

   /**
    * Index 0 and model id 1; true with a dbName marks the id property.
    */
   public final static Property<MajorModle> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

   public final static Property<MajorModle> name = new Property<>(__INSTANCE, 1, 2, String.class,
           "name");

   /**
    * Listed in the order of the index arguments, 0 and 1.
    */
   @SuppressWarnings("unchecked")
   public final static Property<MajorModle>[] __ALL_PROPERTIES = new Property[]{id, name};

   public final static Property<MajorModle> __ID_PROPERTY = id;

   static final class MajorModleIdGetter implements IdGetter<MajorModle> {
      public long getId(MajorModle object) {
          return object.id;
      }
   }

   public Class<MajorModle> getEntityClass() {
      return __ENTITY_CLASS;
   }

   public Property<MajorModle>[] getAllProperties() {
      return __ALL_PROPERTIES;
   }

   public Property<MajorModle> getIdProperty() {
      return __ID_PROPERTY;
   }

   public String getDbName() {
      return __DB_NAME;
   }

   public IdGetter<MajorModle> getIdGetter() {
      return __ID_GETTER;
   }

   public CursorFactory<MajorModle> getCursorFactory() {
      return __CURSOR_FACTORY;
   }

   public int getEntityId() {
      return __ENTITY_ID;
   }

   public String getEntityName() {
      return __ENTITY_NAME;
   }
}
