/*
 * ObjectBox cursor that writes IndustryModle rows. put sends name and indexInList in one native
 * collect call, stores the assigned id back on the entity, attaches the store and then applies
 * pending fieldLink changes. No long-valued properties are written, so those argument slots stay
 * 0.
 */
package com.evrolio.zxx.modle.foundation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class IndustryModleCursor extends Cursor<IndustryModle> {
   static final class Factory implements CursorFactory<IndustryModle> {
      public Cursor<IndustryModle> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
         return new IndustryModleCursor(tx, cursorHandle, boxStore);
      }
   }

   private static final IndustryModle_.IndustryModleIdGetter ID_GETTER = IndustryModle_.__ID_GETTER;
   private static final int __ID_indexInList = IndustryModle_.indexInList.id;
   private static final int __ID_name = IndustryModle_.name.id;

   public IndustryModleCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, IndustryModle_.__INSTANCE, boxStore);
   }

   public final long getId(IndustryModle entity) {
       return ID_GETTER.getId(entity);
   }

   /**
    * Puts an object into its box.
    *
    * @return The ID of the object within its box.
    */
   public final long put(IndustryModle entity) {
       String name = entity.getName();
       // A null name is sent with property id 0 and is not written.
       int __id1 = name != null ? __ID_name : 0;
       long __assignedId = collect313311(this.cursor, entity.id, 3, __id1, name, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, __ID_indexInList, entity.getIndexInList(), 0, 0, 0, 0, 0, 0, 0, 0);
      // An entity put with id 0 gets its new id here; a nonzero id updates the row with that id.
      entity.id = __assignedId;
      this.attachEntity(entity);
       // Runs after the id is known, so the linked FieldModle rows can point back to this
       // industry.
       checkApplyToManyToDb(entity.fieldLink, FieldModle.class);
      return __assignedId;
   }

   private void attachEntity(IndustryModle entity) {
      // Lets relations such as fieldLink resolve through this store.
      entity.__boxStore = this.boxStoreForEntities;
   }
}
