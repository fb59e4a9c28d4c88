/*
 * Finds a binder class by reflection: the name is the target's class name plus the _DataBinder
 * suffix. Its three-Object constructor is cached per target class, and each bindData call creates
 * a new binder with it. The lookup is synchronized and also caches misses as null, so each target
 * class is resolved only once. bindData then builds the instance outside the lock.
 */
package com.evrolio.zxx.application;

import com.evrolio.data_binder.Binder;
import com.evrolio.data_binder.BinderHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据绑定入口
 * <p>
 * 页面类 XXX 的绑定者为同包下的 XXX_DataBinder,
 * 其构造方法为 (Object 页面, Object 参数, Object 参数),由此处反射创建;
 * 页面没有绑定者时返回null
 */
public class DataBinder implements BinderHelper {

    /**
     * Each DataBinder instance keeps its own constructor cache, so this shared instance lets
     * lookups from all callers go through one cache.
     */
    public static final BinderHelper Manager = new DataBinder();

    private static final String BinderSuffix = "_DataBinder";

    // 已查找过的绑定者构造方法(没有绑定者的页面记为null)
    private final Map<Class<?>, Constructor<?>> constructorMap = new HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Binder> T bindData(Object target, Object source, Object paramObj) {
        // The target's runtime class is the cache key, so target must not be null; a null target
        // throws NullPointerException here.
        Constructor<?> constructor = findBinderConstructor(target.getClass());
        if (constructor == null) {
            return null;
        }
        try {
            return (T) constructor.newInstance(target, source, paramObj);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private synchronized Constructor<?> findBinderConstructor(Class<?> targetClass) {
        // Uses containsKey rather than checking get for null, so a cached null (no binder) is
        // returned without calling Class.forName again.
        if (constructorMap.containsKey(targetClass)) {
            return constructorMap.get(targetClass);
        }
        Constructor<?> constructor = null;
        try {
            // Loads and initializes the class with the target's own class loader; for example,
            // target com.x.HomeActivity looks for com.x.HomeActivity_DataBinder.
            Class<?> binderClass = Class.forName(targetClass.getName() + BinderSuffix, true, targetClass.getClassLoader());
            constructor = binderClass.getDeclaredConstructor(Object.class, Object.class, Object.class);
            // Lets newInstance call a binder constructor that is not public.
            constructor.setAccessible(true);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // 该页面没有绑定者
        }
        // Stored even when null, so a class without a binder is not searched for again.
        constructorMap.put(targetClass, constructor);
        return constructor;
    }
}
