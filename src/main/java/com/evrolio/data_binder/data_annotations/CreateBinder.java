package com.evrolio.data_binder.data_annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 创建一个绑定者
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface CreateBinder {
}
