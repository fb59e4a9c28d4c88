// Stand-in for ObjectBox (io.objectbox): its native library is not served for Arm Linux.
package io.objectbox;

/** 一次读写所在的事务；数据在内存里，同一 BoxStore 的读写由 Box 加锁串行执行，这里不需要再记什么 */
public class Transaction {
    /**
     * Holds no state, unlike ObjectBox's Transaction, which wraps a native transaction that is
     * committed or aborted.
     */
    Transaction() {
    }
}
