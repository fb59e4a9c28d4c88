// Stand-in for ObjectBox (io.objectbox): its native library is not served for Arm Linux.
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/** 生成的 *Cursor.Factory 实现：为实体创建游标 */
public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore);
}
