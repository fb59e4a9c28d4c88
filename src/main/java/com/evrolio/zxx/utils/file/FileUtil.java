/*
 * Resolves the app's storage directory and turns a file path into a Uri that another app can open.
 * getApplicationFilePath prefers the external app-specific directory, falls back to internal
 * storage, and creates the directory if it is missing. getFileUri tries a FileProvider content Uri
 * on Android 7.0 and later, and returns a plain file Uri on older versions or when the provider
 * lookup throws.
 */
package com.evrolio.zxx.utils.file;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.evrolio.zxx.application.TheApp;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    // FileProvider 的 authority 后缀(完整为 包名 + 后缀)
    private static final String FileProviderSuffix = ".fileprovider";

    /**
     * 应用的文件目录(末尾不带分隔符),优先使用外部存储的应用专属目录
     */
    public static String getApplicationFilePath() {
        Context context = TheApp.Application.getApplicationContext();
        // getExternalFilesDir returns null when external storage is unavailable, which is why
        // internal storage is the fallback.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 获取可交给其他应用(相机、安装器)使用的文件Uri
     * 7.0及以上使用 FileProvider 的 content Uri;清单中未声明 FileProvider 时退回文件Uri
     */
    public static Uri getFileUri(Context context, String filePath) {
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + FileProviderSuffix, file);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return Uri.fromFile(file);
    }
}
