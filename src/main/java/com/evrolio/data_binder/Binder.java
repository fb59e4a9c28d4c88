package com.evrolio.data_binder;

import java.util.Map;

/**
 * 绑定者接口
 */
public interface Binder {

    /**
     * 解除绑定
     */
    void unBind();

    /**
     * 保存状态
     */
    Map saveDataToMap();

    /**
     * 恢复状态
     */
    void restoreMapData(Map savedInstState);
}
