// Stand-in for ObjectBox (io.objectbox): its native library is not served for Arm Linux.
package io.objectbox;

import io.objectbox.internal.ReflectionCache;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个实体的读写游标。生成的 *Cursor 子类在 put() 里用 collectXXXXXX() 把属性值（按属性 id）交给这里，
 * flags 带 PUT_FLAG_COMPLETE 时写成一行并返回它的 id（id 为 0 时取下一个 id）。
 * 读出时用无参构造方法新建实体，再按属性名写回同名字段。
 */
public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private final BoxStore.Table table;
    private final Map<Integer, Object> pending = new HashMap<>();
    private boolean closed;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        this.table = boxStore.table(entityInfo);
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    protected long collect313311(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
                                 int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
                                 int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        begin(cursor, flags);
        collect(idStr1, valueStr1);
        collect(idStr2, valueStr2);
        collect(idStr3, valueStr3);
        collect(idBA1, valueBA1);
        collect(idLong1, valueLong1);
        collect(idLong2, valueLong2);
        collect(idLong3, valueLong3);
        collect(idInt1, valueInt1);
        collect(idInt2, valueInt2);
        collect(idInt3, valueInt3);
        collect(idFloat1, valueFloat1);
        collect(idDouble1, valueDouble1);
        return end(keyIfComplete, flags);
    }

    protected long collect400000(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idStr4, String valueStr4) {
        begin(cursor, flags);
        collect(idStr1, valueStr1);
        collect(idStr2, valueStr2);
        collect(idStr3, valueStr3);
        collect(idStr4, valueStr4);
        return end(keyIfComplete, flags);
    }

    protected long collect004000(long cursor, long keyIfComplete, int flags,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3, int idLong4, long valueLong4) {
        begin(cursor, flags);
        collect(idLong1, valueLong1);
        collect(idLong2, valueLong2);
        collect(idLong3, valueLong3);
        collect(idLong4, valueLong4);
        return end(keyIfComplete, flags);
    }

    private void begin(long cursor, int flags) {
        if (closed || cursor != this.cursor) throw new IllegalStateException("Cursor is closed or not this cursor: " + cursor);
        if ((flags & PUT_FLAG_FIRST) != 0) pending.clear();
    }

    // 属性 id 为 0 表示该值为 null 或未用，不存
    private void collect(int propertyId, Object value) {
        if (propertyId != 0) pending.put(propertyId, value);
    }

    private long end(long keyIfComplete, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        long id = keyIfComplete;
        if (id == 0) {
            id = ++table.lastId;
        } else if (id > table.lastId) {
            table.lastId = id;
        }
        Map<Integer, Object> row = new HashMap<>(pending);
        row.put(entityInfo.getIdProperty().id, id);
        table.rows.put(id, row);
        pending.clear();
        return id;
    }

    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        return boxStoreForEntities.beginCursor(boxStoreForEntities.getEntityInfo(targetClass), tx);
    }

    /** 源实体已写入（id 已定）后，把 ToMany 的增删写到目标实体的反向 ToOne 上 */
    protected <TARGET> void checkApplyToManyToDb(List<TARGET> orderedList, Class<TARGET> targetClass) {
        if (orderedList instanceof ToMany) {
            ToMany<TARGET> toMany = (ToMany<TARGET>) orderedList;
            if (toMany.internalCheckApplyToDbRequired()) {
                Cursor<TARGET> targetCursor = getRelationTargetCursor(targetClass);
                try {
                    toMany.internalApplyToDb(this, targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
    }

    public T get(long key) {
        Map<Integer, Object> row = table.rows.get(key);
        return row == null ? null : readEntity(row);
    }

    public List<T> getAll() {
        List<T> list = new ArrayList<>();
        for (Map<Integer, Object> row : table.rows.values()) list.add(readEntity(row));
        return list;
    }

    /** 按行数据挑选，id 升序 */
    List<T> find(RowFilter filter) {
        List<T> list = new ArrayList<>();
        for (Map<Integer, Object> row : table.rows.values()) {
            if (filter.matches(row)) list.add(readEntity(row));
        }
        return list;
    }

    long count() {
        return table.rows.size();
    }

    boolean deleteEntity(long key) {
        return table.rows.remove(key) != null;
    }

    void deleteAll() {
        table.rows.clear();
    }

    @Override
    public void close() {
        // Closing only sets a flag that the collect calls check; get, getAll, find, count and the
        // deletes keep working on the table, and there is no native cursor to free as in
        // ObjectBox.
        closed = true;
    }

    /** 一行数据（属性 id -> 值）是否符合条件 */
    public interface RowFilter {
        boolean matches(Map<Integer, Object> row);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private T readEntity(Map<Integer, Object> row) {
        T entity = newEntity();
        try {
            for (Property<T> property : entityInfo.getAllProperties()) {
                Object value = row.get(property.id);
                if (property.isVirtual) {
                    RelationInfo relation = boxStoreForEntities.toOneRelation(property);
                    if (relation == null) continue;
                    ToOne toOne = relation.toOneGetter.getToOne(entity);
                    if (toOne != null) toOne.setTargetId(value == null ? 0 : ((Number) value).longValue());
                    continue;
                }
                if (value == null) continue;
                Field field = ReflectionCache.getField(entity.getClass(), property.name);
                if (field == null) {
                    throw new IllegalStateException(entity.getClass().getName() + " has no field " + property.name);
                }
                field.set(entity, convert(value, field.getType()));
            }
            Field boxStoreField = ReflectionCache.getField(entity.getClass(), "__boxStore");
            if (boxStoreField != null) boxStoreField.set(entity, boxStoreForEntities);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return entity;
    }

    private T newEntity() {
        try {
            // Only a no-arg constructor is tried here, while ObjectBox can also build an entity
            // through a constructor that takes all its properties.
            Constructor<T> constructor = entityInfo.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Entity " + entityInfo.getEntityName() + " needs a no-arg constructor", e);
        }
    }

    // 存入时整数、布尔都可能走 long/int 槽位，读出时按字段类型还原
    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) return value;
        Number number = (Number) value;
        if (type == long.class || type == Long.class) return number.longValue();
        if (type == int.class || type == Integer.class) return number.intValue();
        if (type == boolean.class || type == Boolean.class) return number.longValue() != 0;
        if (type == short.class || type == Short.class) return number.shortValue();
        if (type == byte.class || type == Byte.class) return number.byteValue();
        if (type == char.class || type == Character.class) return (char) number.intValue();
        if (type == float.class || type == Float.class) return number.floatValue();
        if (type == double.class || type == Double.class) return number.doubleValue();
        if (type == Date.class) return new Date(number.longValue());
        return value;
    }
}
