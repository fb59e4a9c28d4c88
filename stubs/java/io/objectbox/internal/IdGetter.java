// Stand-in for ObjectBox (io.objectbox): its native library is not served for Arm Linux.
package io.objectbox.internal;

/** 读取实体的 id */
public interface IdGetter<T> {
    long getId(T object);
}
