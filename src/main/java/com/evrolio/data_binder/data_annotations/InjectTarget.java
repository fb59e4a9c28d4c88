package com.evrolio.data_binder.data_annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注入目标字段
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface InjectTarget {
    /**
     * 标志当前的对象是否需要被保存，
     * 默认为true，即需要被保存
     */
    boolean save() default true;
}
