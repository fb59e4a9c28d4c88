/*
 * Field annotation holding one int id; class retention means runtime reflection cannot read it.
 */
package com.evrolio.data_binder.data_annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 绑定目标View，value 为 View 的 id
 */

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindTargetView {
    /**
     * Required; no default is given.
     */
    int value();
}
