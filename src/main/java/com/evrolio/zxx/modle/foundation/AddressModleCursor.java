/*
 * Writes AddressModle objects into the ObjectBox store. The nested Factory builds a cursor for a
 * given transaction, and the static ids map fields to the property ids declared in AddressModle_.
 * put saves a pending parent first, then writes the row, records the assigned id and applies
 * subAddressLink changes.
 */
package com.evrolio.zxx.modle.foundation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class AddressModleCursor extends Cursor<AddressModle> {
   static final class Factory implements CursorFactory<AddressModle> {
      public Cursor<AddressModle> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
         return new AddressModleCursor(tx, cursorHandle, boxStore);
      }
   }

   private static final AddressModle_.AddressModleIdGetter ID_GETTER = AddressModle_.__ID_GETTER;
   private static final int __ID_name = AddressModle_.name.id;
   private static final int __ID_parentId = AddressModle_.parentId.id;
   private static final int __ID_listLevel = AddressModle_.listLevel.id;
   private static final int __ID_parentLinkId = AddressModle_.parentLinkId.id;

   public AddressModleCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, AddressModle_.__INSTANCE, boxStore);
   }

   public final long getId(AddressModle entity) {
       return ID_GETTER.getId(entity);
   }

   /**
    * Puts an object into its box.
    *
    * @return The ID of the object within its box.
    */
   public final long put(AddressModle entity) {
       ToOne<AddressModle> parentLink = entity.parentLink;
        // A parent set as an unsaved object must be put first so that its id exists before this
        // row stores it; the target cursor is closed in finally even if that put throws.
        if (parentLink != null && parentLink.internalRequiresPutTarget()) {
            Cursor<AddressModle> targetCursor = (Cursor<AddressModle>) getRelationTargetCursor(AddressModle.class);
            try {
                parentLink.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
       String name = entity.getName();
       // Property id 0 marks an unused slot, so a null name is not written.
       int __id1 = name != null ? __ID_name : 0;
       // Values go in as (property id, value) pairs, with parentId, the parent's target id and
       // listLevel all in long slots; entity.id 0 makes the store assign a new id.
       long __assignedId = collect313311(this.cursor, entity.id, 3,__id1, name, 0, null, 0, null, 0, null, __ID_parentId, entity.getParentId(), __ID_parentLinkId, entity.parentLink.getTargetId(), __ID_listLevel, entity.getListLevel(), 0, 0, 0, 0, 0,0, 0, 0, 0, 0);
      entity.id = __assignedId;
      this.attachEntity(entity);
       // Runs after the id is set, since the children's back-references need it.
       checkApplyToManyToDb(entity.subAddressLink, AddressModle.class);
      return __assignedId;

   }

   private void attachEntity(AddressModle entity) {
      entity.__boxStore = this.boxStoreForEntities;
   }
}
