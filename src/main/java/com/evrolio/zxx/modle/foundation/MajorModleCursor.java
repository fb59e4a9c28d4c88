/*
 * ObjectBox cursor that writes MajorModle rows. put sends only the name, tagged with its property
 * id from MajorModle_, in one native collect call and stores the returned id on the entity. Unlike
 * the industry and field cursors, it attaches no store and applies no relations.
 */
package com.evrolio.zxx.modle.foundation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MajorModleCursor extends Cursor<MajorModle> {
   static final class Factory implements CursorFactory<MajorModle> {
      public Cursor<MajorModle> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
         return new MajorModleCursor(tx, cursorHandle, boxStore);
      }
   }

   private static final MajorModle_.MajorModleIdGetter ID_GETTER = MajorModle_.__ID_GETTER;
   private static final int __ID_name = MajorModle_.name.id;

   public MajorModleCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, MajorModle_.__INSTANCE, boxStore);
   }

   public final long getId(MajorModle entity) {
       return ID_GETTER.getId(entity);
   }

   /**
    * Puts an object into its box.
    *
    * @return The ID of the object within its box.
    */
   public final long put(MajorModle entity) {

       String name = entity.name;
       // A null name is passed with property id 0, so no name value is written.
       int __id1 = name != null ? __ID_name : 0;
      // The assignment yields the id ObjectBox assigned, or the existing id when a row is updated.
      return entity.id = collect313311(this.cursor, entity.id, 3, __id1, name, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
   }
}
