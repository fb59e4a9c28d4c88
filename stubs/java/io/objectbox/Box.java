// Stand-in for ObjectBox (io.objectbox): its native library is not served for Arm Linux.
package io.objectbox;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.ReflectionCache;
import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** 一个实体类型的数据盒子：存、取、删、查询（同一目录的读写串行执行） */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    /** 写入实体（id 为 0 时分配新 id 并写回实体），返回 id */
    public long put(T entity) {
        // Every read and write in this stub holds the store's single lock, so reads also wait for
        // one another and for writes, unlike ObjectBox, where read transactions run alongside a
        // write.
        synchronized (store.lock) {
            Cursor<T> cursor = store.beginCursor(entityInfo, null);
            try {
                return cursor.put(entity);
            } finally {
                cursor.close();
            }
        }
    }

    public void put(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) return;
        synchronized (store.lock) {
            Cursor<T> cursor = store.beginCursor(entityInfo, null);
            try {
                for (T entity : entities) cursor.put(entity);
            } finally {
                cursor.close();
            }
        }
    }

    /** 没有时返回 null */
    public T get(long id) {
        synchronized (store.lock) {
            Cursor<T> cursor = store.beginCursor(entityInfo, null);
            try {
                return cursor.get(id);
            } finally {
                cursor.close();
            }
        }
    }

    public List<T> getAll() {
        synchronized (store.lock) {
            Cursor<T> cursor = store.beginCursor(entityInfo, null);
            try {
                return cursor.getAll();
            } finally {
                cursor.close();
            }
        }
    }

    public long count() {
        synchronized (store.lock) {
            Cursor<T> cursor = store.beginCursor(entityInfo, null);
            try {
                return cursor.count();
            } finally {
                cursor.close();
            }
        }
    }

    public boolean remove(long id) {
        synchronized (store.lock) {
            Cursor<T> cursor = store.beginCursor(entityInfo, null);
            try {
                return cursor.deleteEntity(id);
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * A null collection throws NullPointerException here, unlike ObjectBox, which returns at once
     * for a null or empty collection.
     */
    public void remove(Collection<T> entities) {
        synchronized (store.lock) {
            Cursor<T> cursor = store.beginCursor(entityInfo, null);
            try {
                for (T entity : entities) cursor.deleteEntity(cursor.getId(entity));
            } finally {
                cursor.close();
            }
        }
    }

    public void removeAll() {
        synchronized (store.lock) {
            Cursor<T> cursor = store.beginCursor(entityInfo, null);
            try {
                cursor.deleteAll();
            } finally {
                cursor.close();
            }
        }
    }

    /** 把实体关联到本库，之后它的 ToOne/ToMany 可以从库里读取 */
    public void attach(T entity) {
        Field field = ReflectionCache.getField(entity.getClass(), "__boxStore");
        if (field == null) {
            throw new IllegalArgumentException(entity.getClass() + " has no __boxStore field and cannot be attached");
        }
        try {
            field.set(entity, store);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** 按行数据（属性 id -> 值）挑选实体，id 升序 */
    @Internal
    public List<T> internalFind(Cursor.RowFilter filter) {
        synchronized (store.lock) {
            Cursor<T> cursor = store.beginCursor(entityInfo, null);
            try {
                return cursor.find(filter);
            } finally {
                cursor.close();
            }
        }
    }

    /** ToMany 读取：目标实体里 relationIdProperty 等于 key 的那些 */
    @Internal
    public List<T> internalGetBacklinkEntities(final Property<?> relationIdProperty, final long key) {
        return internalFind(new Cursor.RowFilter() {
            @Override
            public boolean matches(Map<Integer, Object> row) {
                Object value = row.get(relationIdProperty.id);
                return value != null && ((Number) value).longValue() == key;
            }
        });
    }
}
