/*
 * Describes the CertificateModle entity to the ObjectBox runtime: its names, entity id 6, five
 * stored properties, id accessor and cursor factory. CertificateModleCursor reads property ids
 * from here when writing, and the getters at the end hand these static values to the runtime
 * through EntityInfo.
 */
package com.evrolio.zxx.modle.foundation;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CertificateModle". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CertificateModle_ implements EntityInfo<CertificateModle> {

   public static final String __DB_NAME = "CertificateModle";

   public static final int __ENTITY_ID = 6;

   public static final String __ENTITY_NAME = "CertificateModle";

   public static final Class<CertificateModle> __ENTITY_CLASS = CertificateModle.class;

   public static final CursorFactory<CertificateModle> __CURSOR_FACTORY = new CertificateModleCursor.Factory();

   static final CertificateModleIdGetter __ID_GETTER = new CertificateModleIdGetter();

   public final static CertificateModle_ __INSTANCE = new CertificateModle_();

   /**
    * Ordinal 0, property id 1; the true flag and repeated "id" mark the id column, which is also
    * __ID_PROPERTY.
    */
   public final static Property<CertificateModle> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

   public final static Property<CertificateModle> name = new Property<>(__INSTANCE, 1, 2, String.class,
           "name");

   /**
    * Because hideTimes is a stored property, the hide count is saved with each put along with the
    * text fields.
    */
   public final static Property<CertificateModle> hideTimes = new Property<>(__INSTANCE, 2, 3, int.class,
           "hideTimes");

   public final static Property<CertificateModle> introduction = new Property<>(__INSTANCE, 3, 4, String.class,
           "introduction");

   public final static Property<CertificateModle> img = new Property<>(__INSTANCE, 4, 5, String.class,
           "img");

   /**
    * Listed in ordinal order 0 to 4, and each property id is its ordinal plus one.
    */
   @SuppressWarnings("unchecked")
   public final static Property<CertificateModle>[] __ALL_PROPERTIES = new Property[]{id, name,hideTimes, introduction, img};

   public final static Property<CertificateModle> __ID_PROPERTY = id;

   /**
    * Reads the package-private id field directly, so this class must stay in the entity's package.
    */
   static final class CertificateModleIdGetter implements IdGetter<CertificateModle> {
      public long getId(CertificateModle object) {
          return object.id;
      }
   }

   public Class<CertificateModle> getEntityClass() {
      return __ENTITY_CLASS;
   }

   public Property<CertificateModle>[] getAllProperties() {
      return __ALL_PROPERTIES;
   }

   public Property<CertificateModle> getIdProperty() {
      return __ID_PROPERTY;
   }

   public String getDbName() {
      return __DB_NAME;
   }

   public IdGetter<CertificateModle> getIdGetter() {
      return __ID_GETTER;
   }

   public CursorFactory<CertificateModle> getCursorFactory() {
      return __CURSOR_FACTORY;
   }

   public int getEntityId() {
      return __ENTITY_ID;
   }

   public String getEntityName() {
      return __ENTITY_NAME;
   }
}
