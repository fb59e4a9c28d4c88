/*
 * Describes the AddressModle entity to the ObjectBox runtime: its names, entity id, stored
 * properties, id accessor, cursor factory and two relations. Each Property gives a field an
 * ordinal and a property id, which AddressModleCursor uses when writing and which queries can use
 * to name fields. Both RelationInfo objects are built on the same parentLinkId property, so they
 * are one relation seen from either end.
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
 * Properties for entity "AddressModle". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AddressModle_ implements EntityInfo<AddressModle> {

   public static final String __DB_NAME = "AddressModle";

   public static final int __ENTITY_ID = 5;

   public static final String __ENTITY_NAME = "AddressModle";

   public static final Class<AddressModle> __ENTITY_CLASS = AddressModle.class;

   public static final CursorFactory<AddressModle> __CURSOR_FACTORY = new AddressModleCursor.Factory();

   static final AddressModleIdGetter __ID_GETTER = new AddressModleIdGetter();

   public final static AddressModle_ __INSTANCE = new AddressModle_();

   /**
    * After the entity come ordinal, property id, type and name; the true flag and repeated "id"
    * mark the id column.
    */
   public final static Property<AddressModle> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

   public final static Property<AddressModle> name = new Property<>(__INSTANCE, 1, 2, String.class,
           "name");

   public final static Property<AddressModle> parentId = new Property<>(__INSTANCE, 2, 3, long.class,
           "parentId");

   public final static Property<AddressModle> listLevel = new Property<>(__INSTANCE, 3, 4, int.class,
           "listLevel");

   /**
    * Ordinal 4 but property id 6. AddressModle has no field of this name; the trailing true flags
    * that, and the cursor fills the value from parentLink's target id.
    */
   public final static Property<AddressModle>  parentLinkId = new Property<>(__INSTANCE, 4, 6, long.class,
           "parentLinkId", true);

   /**
    * Listed in ordinal order; selected and the link objects are absent, so they are not stored as
    * columns.
    */
   @SuppressWarnings("unchecked")
   public final static Property<AddressModle>[] __ALL_PROPERTIES = new Property[]{id, name,parentId, listLevel, parentLinkId};

   public final static Property<AddressModle> __ID_PROPERTY = id;

   static final class AddressModleIdGetter implements IdGetter<AddressModle> {
      public long getId(AddressModle object) {
          return object.id;
      }
   }

    /**
     * To-one link whose target id lives in parentLinkId; the getter hands the runtime an entity's
     * ToOne.
     */
    public final static RelationInfo<AddressModle,AddressModle> parentLink = new RelationInfo<>(__INSTANCE,__INSTANCE,parentLinkId,new ToOneGetter<AddressModle>() {
        @Override
        public ToOne<AddressModle> getToOne(AddressModle entity) {
            return entity.parentLink;
        }
    });

    /**
     * A node's subAddressLink holds each AddressModle whose parentLinkId equals that node's id.
     * Changing the list sets or clears those children's parentLink.
     */
    public final static RelationInfo<AddressModle,AddressModle> subAddressLink = new RelationInfo<>(__INSTANCE,__INSTANCE,
            new ToManyGetter<AddressModle>() {
        @Override
        public List<AddressModle> getToMany(AddressModle entity) {
            return entity.subAddressLink;
        }
    },parentLinkId,new ToOneGetter<AddressModle>() {
        @Override
        public ToOne<AddressModle> getToOne(AddressModle entity) {
            return entity.parentLink;
        }
    });

   public Class<AddressModle> getEntityClass() {
      return __ENTITY_CLASS;
   }

   public Property<AddressModle>[] getAllProperties() {
      return __ALL_PROPERTIES;
   }

   public Property<AddressModle> getIdProperty() {
      return __ID_PROPERTY;
   }

   public String getDbName() {
      return __DB_NAME;
   }

   public IdGetter<AddressModle> getIdGetter() {
      return __ID_GETTER;
   }

   public CursorFactory<AddressModle> getCursorFactory() {
      return __CURSOR_FACTORY;
   }

   public int getEntityId() {
      return __ENTITY_ID;
   }

   public String getEntityName() {
      return __ENTITY_NAME;
   }
}
