/*
 * Holds one process-wide ObjectBox store for drawing data in static fields. init first deletes the
 * store's directory under the app's files area, then builds a new store there, so data left by
 * earlier runs is removed before the store opens. init also records whether the build produced a
 * store. isDbAvailable and get only read that state, so callers must call init first. get returns
 * null if init was never called or the build failed.
 */
package com.bokecc.sdk.mobile.live;

import android.content.Context;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.replay.pojo.MyObjectBox;

import io.objectbox.BoxStore;

import java.io.File;

public class ObjectBox {
    private static BoxStore boxStore;
    private static boolean dbAvailable;

    public static void init(Context context) {
        String basePath = context.getFilesDir().getPath() + "/hd_live/drawsdb";
        File objectBoxDir = new File(basePath);

        //初始化时先删除历史遗留数据
        deleteRecursive(objectBoxDir);
        try {
            boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).baseDirectory(objectBoxDir).name("drawsdb").build();
        } catch (Exception e) {
            dbAvailable = false;
            ELog.e("ObjectBox", e.getMessage());
        }
        if (boxStore == null) {
            dbAvailable = false;
            ELog.e("ObjectBox", "BoxStore init failed");
        } else {
            dbAvailable = true;
            ELog.e("ObjectBox", "BoxStore init success");
        }
    }

    private static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                // Children are deleted first because File.delete fails on a directory that still
                // has entries.
                for (File child : fileOrDirectory.listFiles()) {
                    deleteRecursive(child);
                }
            }
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    public static boolean isDbAvailable() {
        return dbAvailable;
    }

    public static BoxStore get() {
        return boxStore;
    }
}
