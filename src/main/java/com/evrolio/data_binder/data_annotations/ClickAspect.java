package com.evrolio.data_binder.data_annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 防止重复点击 **/
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ClickAspect {
    /**
     * 双击之间的延迟时间
     */
    long time() default -1;
}
