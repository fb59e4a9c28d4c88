/*
 * Method annotation naming a single tag string, where the before and after markers take tag
 * arrays.
 */
package com.evrolio.data_binder.data_annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法调用的切面
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface CutPoint {
    /**
     * Required, since it has no default.
     */
    String aspectTag();
}
