/*
 * Receives the outcome of a permission request, keyed by its request code.
 */
package com.evrolio.zxx.base.activity.permission;

public interface PermissionCallBack {

    /**
     * 权限获取成功
     */
    void onPermissionGranted(int requestCode);

    void onPermissionDenied(int requestCode);
}
