/*
 * Method-only annotation holding string tags; class retention keeps it out of runtime reflection.
 */
package com.evrolio.data_binder.data_annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 监测方法调用后置的AOP方法
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface AspectAfter {
    /**
     * Required, because no default is declared.
     */
    String[] aspectTags();
}
