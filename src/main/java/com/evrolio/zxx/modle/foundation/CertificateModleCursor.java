/*
 * Writes CertificateModle objects into the ObjectBox store. The Factory builds a cursor for a
 * given transaction, and put maps each field to its property id from CertificateModle_ and writes
 * the row in one call.
 */
package com.evrolio.zxx.modle.foundation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CertificateModleCursor extends Cursor<CertificateModle> {
   static final class Factory implements CursorFactory<CertificateModle> {
      public Cursor<CertificateModle> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
         return new CertificateModleCursor(tx, cursorHandle, boxStore);
      }
   }

   private static final CertificateModle_.CertificateModleIdGetter ID_GETTER = CertificateModle_.__ID_GETTER;
   private static final int __ID_name = CertificateModle_.name.id;
   private static final int __ID_hideTimes = CertificateModle_.hideTimes.id;
   private static final int __ID_introduction = CertificateModle_.introduction.id;
   private static final int __ID_img = CertificateModle_.img.id;

   public CertificateModleCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, CertificateModle_.__INSTANCE, boxStore);
   }

   public final long getId(CertificateModle entity) {
       return ID_GETTER.getId(entity);
   }

   /**
    * Puts an object into its box.
    *
    * @return The ID of the object within its box.
    */
   public final long put(CertificateModle entity) {

       // A string gets its property id only when it is non-null; id 0 tells the store to skip that
       // slot, so a null name, introduction or img is not written.
       String name = entity.name;
       int __id1 = name != null ?__ID_name : 0;
       String introduction = entity.introduction;
       int __id2 = introduction != null ? __ID_introduction : 0;
       String img = entity.img;
       int __id3 = img != null ? __ID_img : 0;
      // The three strings fill the string slots and hideTimes rides in the first long slot. The
      // returned id, which is new when entity.id was 0, is written back to the entity and
      // returned.
      return entity.id = collect313311(this.cursor, entity.id, 3, __id1, name, __id2, introduction, __id3, img, 0, null, __ID_hideTimes, entity.hideTimes, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
   }
}
