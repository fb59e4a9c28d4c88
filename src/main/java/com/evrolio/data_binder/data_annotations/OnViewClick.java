/*
 * Method annotation listing int ids plus one tag; class retention keeps it out of runtime
 * reflection.
 */
package com.evrolio.data_binder.data_annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * view 点击事件
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnViewClick {
    /**
     * Required; an empty array is still legal Java here.
     */
    int[] value();
    /**
     * Leaving the tag out yields the annotation's own simple name.
     */
    String aspectTag() default "OnViewClick";
}
