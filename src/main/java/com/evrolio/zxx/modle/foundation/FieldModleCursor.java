/*
 * ObjectBox cursor that writes FieldModle entities. put first stores a pending IndustryModle
 * target through that entity's own cursor. It then writes name, parentId, parentLinkId and
 * indexInList in one native collect call and copies the assigned id back. Last, it attaches the
 * store and applies pending occupationLink changes. Property ids are read once from FieldModle_,
 * so they always match the entity's model.
 */
package com.evrolio.zxx.modle.foundation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class FieldModleCursor extends Cursor<FieldModle> {
   static final class Factory implements CursorFactory<FieldModle> {
      public Cursor<FieldModle> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
         return new FieldModleCursor(tx, cursorHandle, boxStore);
      }
   }

   private static final FieldModle_.FieldModleIdGetter ID_GETTER = FieldModle_.__ID_GETTER;
   /**
    * These property ids tag each value passed to collect313311; a slot tagged 0 carries no value.
    */
   private static final int __ID_parentId = FieldModle_.parentId.id;
   private static final int __ID_indexInList = FieldModle_.indexInList.id;
   private static final int __ID_name = FieldModle_.name.id;
   private static final int __ID_parentLinkId = FieldModle_.parentLinkId.id;

   public FieldModleCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, FieldModle_.__INSTANCE, boxStore);
   }

   public final long getId(FieldModle entity) {
       return ID_GETTER.getId(entity);
   }

   /**
    * Puts an object into its box.
    *
    * @return The ID of the object within its box.
    */
   public final long put(FieldModle entity) {
       ToOne<IndustryModle> parentLink = entity.parentLink;
       // If the ToOne holds a target that still needs to be put, that target is stored first, so
       // its id is known before parentLinkId is written.
       if (parentLink != null && parentLink.internalRequiresPutTarget()) {
           Cursor<IndustryModle> targetCursor = getRelationTargetCursor(IndustryModle.class);
           try {
               parentLink.internalPutTarget(targetCursor);
           } finally {
               // Closed in finally, so the relation cursor is released even if the put throws.
               targetCursor.close();
           }
       }
       String name = entity.getName();
       // A null name is passed with property id 0, so no name value is written.
       int __id1 = name != null ? __ID_name : 0;
       // entity.parentLink is read here without the null check used above, so each FieldModle put
       // must carry a ToOne instance.
       long __assignedId = collect313311(this.cursor, entity.id, 3, __id1, name, 0, null, 0, null, 0, null, __ID_parentId, entity.getParentId(), __ID_parentLinkId, entity.parentLink.getTargetId(), __ID_indexInList, entity.getIndexInList(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
      // An entity put with id 0 receives its newly assigned id here.
      entity.id = __assignedId;
      this.attachEntity(entity);
       // Applied after the id is set, because the OccupationModle rows link back through this id.
       checkApplyToManyToDb(entity.occupationLink, OccupationModle.class);
      return __assignedId;
   }

   private void attachEntity(FieldModle entity) {
      // Lets the entity's relations resolve through this store after the put.
      entity.__boxStore = this.boxStoreForEntities;
   }
}
