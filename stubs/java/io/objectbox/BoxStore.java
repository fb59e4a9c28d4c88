// Stand-in for ObjectBox (io.objectbox): its native library is not served for Arm Linux.
package io.objectbox;

import io.objectbox.relation.RelationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 数据库。数据保存在本进程的内存里，按数据库目录共用：同一目录再次打开得到同一份数据；
 * 目录（或其中的 data.mdb）被删掉后再打开则从空库开始。
 */
public class BoxStore implements Closeable {
    // 目录 -> (实体 id -> 表)
    private static final Map<String, Map<Integer, Table>> DATA = new HashMap<>();

    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Integer, Table> tables;
    // 读写锁：同一目录打开的各 BoxStore 共用
    final Object lock;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    // 虚拟属性（ToOne 的目标 id）-> 所属的关系
    private final Map<Property<?>, RelationInfo<?, ?>> toOneRelations = new IdentityHashMap<>();
    private long lastCursorHandle;
    private volatile boolean closed;

    BoxStore(BoxStoreBuilder builder) {
        Map<String, Map<String, Integer>> model = parseModel(builder.model);
        for (EntityInfo<?> info : builder.entityInfoList) {
            checkAgainstModel(info, model);
            entityInfos.put(info.getEntityClass(), info);
            collectRelations(info);
        }

        File directory = builder.getDirectory();
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IllegalStateException("Could not create directory: " + directory.getAbsolutePath());
        }
        File dataFile = new File(directory, "data.mdb");
        String key = directory.getAbsoluteFile().toURI().normalize().getPath();
        synchronized (DATA) {
            Map<Integer, Table> existing = DATA.get(key);
            // The data file stays empty and only marks the store: rows live in DATA for this
            // process alone, so nothing survives a restart, unlike ObjectBox, which keeps its data
            // on disk in this file.
            if (existing == null || !dataFile.exists()) {
                try {
                    dataFile.createNewFile();
                } catch (IOException e) {
                    throw new IllegalStateException("Could not create " + dataFile.getAbsolutePath(), e);
                }
                existing = new HashMap<>();
                DATA.put(key, existing);
            }
            tables = existing;
            lock = existing;
            for (EntityInfo<?> info : builder.entityInfoList) {
                if (!tables.containsKey(info.getEntityId())) tables.put(info.getEntityId(), new Table());
            }
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            box = new Box<>(this, getEntityInfo(entityClass));
            boxes.put(entityClass, box);
        }
        return box;
    }

    @Override
    public void close() {
        // Closing only sets the flag that makes later cursor starts fail; the tables stay in DATA,
        // so reopening the same directory finds the same rows, whereas ObjectBox releases its
        // native store.
        closed = true;
    }

    @SuppressWarnings("unchecked")
    <T> EntityInfo<T> getEntityInfo(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity. Please add it and trigger generation again.");
        }
        return info;
    }

    Table table(EntityInfo<?> info) {
        return tables.get(info.getEntityId());
    }

    RelationInfo<?, ?> toOneRelation(Property<?> virtualProperty) {
        return toOneRelations.get(virtualProperty);
    }

    /** 开始一次读写；调用方持有 lock */
    <T> Cursor<T> beginCursor(EntityInfo<T> info, Transaction tx) {
        if (closed) throw new IllegalStateException("Store is closed");
        // A missing transaction is replaced by an empty one; there are no real transactions here,
        // so writes go straight into the shared tables and cannot be rolled back, unlike
        // ObjectBox's ACID transactions.
        if (tx == null) tx = new Transaction();
        return info.getCursorFactory().createCursor(tx, ++lastCursorHandle, this);
    }

    // 生成的 *_ 类里声明的 RelationInfo 静态字段
    private void collectRelations(EntityInfo<?> info) {
        for (Field field : info.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) || field.getType() != RelationInfo.class) continue;
            try {
                field.setAccessible(true);
                RelationInfo<?, ?> relation = (RelationInfo<?, ?>) field.get(null);
                if (relation != null && relation.toOneGetter != null) {
                    toOneRelations.put(relation.targetIdProperty, relation);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // 模型字节：每行 "E 名称 实体id" 或 "P 名称 属性id 类型"；结果为 实体名 -> {"": 实体id, 属性名: 属性id*100+类型}
    private static Map<String, Map<String, Integer>> parseModel(byte[] bytes) {
        Map<String, Map<String, Integer>> model = new HashMap<>();
        Map<String, Integer> current = null;
        for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
            String[] parts = line.split(" ");
            if (parts[0].equals("E")) {
                current = new HashMap<>();
                current.put("", Integer.parseInt(parts[2]));
                model.put(parts[1], current);
            } else if (parts[0].equals("P") && current != null) {
                current.put(parts[1], Integer.parseInt(parts[2]) * 100 + Integer.parseInt(parts[3]));
            }
        }
        return model;
    }

    private static void checkAgainstModel(EntityInfo<?> info, Map<String, Map<String, Integer>> model) {
        Map<String, Integer> entity = model.get(info.getDbName());
        if (entity == null || entity.get("") != info.getEntityId()) {
            throw new IllegalStateException("Entity " + info.getDbName() + " (id " + info.getEntityId() + ") is not in the model");
        }
        for (Property<?> property : info.getAllProperties()) {
            Integer idAndType = entity.get(property.name);
            if (idAndType == null || idAndType / 100 != property.id || !typeMatches(idAndType % 100, property.type)) {
                throw new IllegalStateException(info.getDbName() + "." + property.name + " (id " + property.id
                        + ", " + property.type + ") does not match the model");
            }
        }
    }

    // 模型的属性类型代码：1 Bool, 2 Byte, 3 Short, 4 Char, 5 Int, 6 Long, 7 Float, 8 Double, 9 String, 10 Date, 11 Relation, 23 ByteVector
    private static boolean typeMatches(int type, Class<?> clazz) {
        switch (type) {
            case 1: return clazz == boolean.class || clazz == Boolean.class;
            case 2: return clazz == byte.class || clazz == Byte.class;
            case 3: return clazz == short.class || clazz == Short.class;
            case 4: return clazz == char.class || clazz == Character.class;
            case 5: return clazz == int.class || clazz == Integer.class;
            case 6:
            case 11: return clazz == long.class || clazz == Long.class;
            case 7: return clazz == float.class || clazz == Float.class;
            case 8: return clazz == double.class || clazz == Double.class;
            case 9: return clazz == String.class;
            case 10: return clazz == Date.class;
            case 23: return clazz == byte[].class;
            default: return false;
        }
    }

    /** 一个实体的全部数据：id -> (属性 id -> 值) */
    static final class Table {
        final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
        long lastId;
    }
}
