/*
 * Method-only annotation with a required array of string tags, kept in class files but not at
 * runtime.
 */
package com.evrolio.data_binder.data_annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于 标识在各个方法调用之前，需要优先调用的方法
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface AspectBefor {
    String[] aspectTags();
}
