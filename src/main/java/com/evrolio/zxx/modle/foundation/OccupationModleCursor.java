/*
 * Maps OccupationModle objects to and from an ObjectBox store through a native cursor handle. The
 * nested Factory builds one cursor per transaction. The static property ids tell the native
 * collect call which column each value belongs to. put first saves a pending parent relation
 * target, then writes the row, writes the assigned id back and attaches the entity to the store.
 */
package com.evrolio.zxx.modle.foundation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class OccupationModleCursor extends Cursor<OccupationModle> {
   static final class Factory implements CursorFactory<OccupationModle> {
      public Cursor<OccupationModle> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
         return new OccupationModleCursor(tx, cursorHandle, boxStore);
      }
   }

   private static final OccupationModle_.OccupationModleIdGetter ID_GETTER = OccupationModle_.__ID_GETTER;
   private static final int __ID_parentId = OccupationModle_.parentId.id;
   private static final int __ID_indexInList = OccupationModle_.indexInList.id;
   private static final int __ID_name = OccupationModle_.name.id;
   private static final int __ID_parentLinkId = OccupationModle_.parentLinkId.id;

   public OccupationModleCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, OccupationModle_.__INSTANCE, boxStore);
   }

   public final long getId(OccupationModle entity) {
       return ID_GETTER.getId(entity);
   }

   /**
    * Puts an object into its box.
    *
    * @return The ID of the object within its box.
    */
   public final long put(OccupationModle entity) {
       ToOne<FieldModle> parentLink = entity.parentLink;
       // When the ToOne holds a target object that still needs saving, that object is put through
       // a FieldModle cursor first so it has an id before this row refers to it. The cursor is
       // closed in finally even if that put throws.
       if (parentLink != null && parentLink.internalRequiresPutTarget()) {
           Cursor<FieldModle> targetCursor = getRelationTargetCursor(FieldModle.class);
           try {
               parentLink.internalPutTarget(targetCursor);
           } finally {
               targetCursor.close();
           }
       }
       String name = entity.getName();
       // A null name passes property id 0, so the native call skips that column instead of writing
       // a string.
       int __id1 = name != null ? __ID_name : 0;
       // Writes the row in a single native call with the id, name, parentId, the parent link's
       // target id and indexInList; the remaining slots are given as 0 or null.
       long __assignedId = collect313311(this.cursor, entity.id, 3, __id1, name, 0, null, 0, null, 0, null, __ID_parentId, entity.getParentId(), __ID_parentLinkId, entity.parentLink.getTargetId(), __ID_indexInList, entity.getIndexInList(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
      // The assigned id is stored back on the entity, so a later put updates this row instead of
      // inserting a new one.
      entity.id = __assignedId;
      this.attachEntity(entity);
      return __assignedId;
   }

   private void attachEntity(OccupationModle entity) {
      // Gives the entity a reference to the store its relations are resolved against.
      entity.__boxStore = this.boxStoreForEntities;
   }
}
