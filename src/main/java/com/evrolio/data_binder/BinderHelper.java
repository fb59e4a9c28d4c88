package com.evrolio.data_binder;

/**
 * 帮助符合DataBinder规范的类，创建数据绑定通道
 */

public interface BinderHelper {

    <T extends Binder> T bindData(Object target, Object source, Object paramObj);

}
