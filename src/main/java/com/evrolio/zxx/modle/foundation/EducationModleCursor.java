/*
 * Writes EducationModle objects into the ObjectBox store through a cursor built by the Factory,
 * mapping name and haveMajor to property ids from EducationModle_.
 */
package com.evrolio.zxx.modle.foundation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class EducationModleCursor extends Cursor<EducationModle> {
   static final class Factory implements CursorFactory<EducationModle> {
      public Cursor<EducationModle> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
         return new EducationModleCursor(tx, cursorHandle, boxStore);
      }
   }

   private static final EducationModle_.EducationModleIdGetter ID_GETTER = EducationModle_.__ID_GETTER;
   private static final int __ID_haveMajor = EducationModle_.haveMajor.id;
   private static final int __ID_name = EducationModle_.name.id;

   public EducationModleCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, EducationModle_.__INSTANCE, boxStore);
   }

   public final long getId(EducationModle entity) {
       return ID_GETTER.getId(entity);
   }

   /**
    * Puts an object into its box.
    *
    * @return The ID of the object within its box.
    */
   public final long put(EducationModle entity) {

       String name = entity.name;
       int __id1 = name != null ? __ID_name : 0;
      // A null name takes id 0 and is skipped. The boolean is stored as 1 or 0 in a long slot, and
      // the returned id, which is new when entity.id was 0, is written back and returned.
      return entity.id = collect313311(this.cursor, entity.id, 3, __id1, name, 0, null, 0, null, 0, null, __ID_haveMajor, entity.haveMajor?1:0, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
   }
}
