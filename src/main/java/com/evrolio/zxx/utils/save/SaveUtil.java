/*
 * Stores string options and long timestamps in two private SharedPreferences files. The option
 * methods always use the application object. The time methods take a caller's context and reduce
 * it to the application context. Writes use apply, which updates the in-memory values at once and
 * persists them asynchronously.
 */
package com.evrolio.zxx.utils.save;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrolio.zxx.application.TheApp;

/**
 * 本地轻量数据保存(SharedPreferences)
 * AppOptions:应用选项(用户状态、忽略的升级版本等)
 * AppTime:时间记录(基础数据更新时间等)
 */
public class SaveUtil {

    private static final String AppOptionsName = "AppOptions";
    private static final String AppTimeName = "AppTime";

    /**
     * Each call looks the file up by name; the framework caches the instance per name, so repeated
     * calls share one object.
     */
    private static SharedPreferences getPreferences(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 读取应用选项
     */
    public static String getAppOptions(String key, String defaultValue) {
        return getPreferences(TheApp.Application, AppOptionsName).getString(key, defaultValue);
    }

    /**
     * 保存应用选项
     */
    public static void appSave(String key, String value) {
        getPreferences(TheApp.Application, AppOptionsName).edit().putString(key, value).apply();
    }

    /**
     * 读取时间记录
     */
    public static long getTime(Context context, String key, long defaultTime) {
        return getPreferences(context, AppTimeName).getLong(key, defaultTime);
    }

    /**
     * 保存时间记录
     */
    public static void timeSave(Context context, String key, long time) {
        getPreferences(context, AppTimeName).edit().putLong(key, time).apply();
    }
}
