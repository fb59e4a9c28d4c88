/*
 * Reads the app's version name, package name and label from the PackageManager of the given
 * context.
 */
package com.evrolio.zxx.utils.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtil {

    /**
     * 版本名称,如 1.0.0
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns an empty string instead of null when no version name is set, and also when
            // the package lookup fails.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 包名
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 应用名称
     */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // The label comes back as a CharSequence and is turned into a String.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }
}
