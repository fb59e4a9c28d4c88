// Stand-in for ObjectBox (io.objectbox): its native library is not served for Arm Linux.
package io.objectbox.annotation.apihint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 内部 API 提示 */
@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
