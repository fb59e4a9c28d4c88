// Stand-in for ObjectBox (io.objectbox): its native library is not served for Arm Linux.
package io.objectbox.internal;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 按名称查找实体类（含父类）的字段，并缓存 */
public class ReflectionCache {
    private static final Object MISSING = new Object();
    private static final Map<Class<?>, Map<String, Object>> FIELDS = new ConcurrentHashMap<>();

    /** 找不到时返回 null */
    public static Field getField(Class<?> clazz, String name) {
        Map<String, Object> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ConcurrentHashMap<>();
            FIELDS.put(clazz, fields);
        }
        Object field = fields.get(name);
        if (field == null) {
            field = MISSING;
            // Superclasses are searched, and a missing field gives null; ObjectBox's
            // ReflectionCache checks only the class itself and throws.
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    Field found = c.getDeclaredField(name);
                    found.setAccessible(true);
                    field = found;
                    break;
                } catch (NoSuchFieldException ignored) {
                    // 继续找父类
                }
            }
            fields.put(name, field);
        }
        return field == MISSING ? null : (Field) field;
    }

    /** 实体上由游标或 Box.attach 写入的 __boxStore，未关联时为 null */
    public static Object getBoxStore(Object entity) {
        Field field = getField(entity.getClass(), "__boxStore");
        if (field == null) return null;
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
