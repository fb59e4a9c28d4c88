/*
 * Coordinates the app's self-update. startDownload checks the URL, refuses a second download while
 * the shared flag is set, and starts DownloadService. finishDownload clears the flag and stops the
 * service. installApk opens the system installer on the file at getApkPath. Only finishDownload
 * resets the flag, so it must run after every download ends, otherwise later calls keep returning
 * the in-progress message.
 */
package com.evrolio.zxx.utils.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.foreground_service.DownloadService;
import com.evrolio.zxx.utils.file.FileUtil;
import com.evrolio.zxx.utils.text.TextUtil;

import java.io.File;

/**
 * 应用升级
 * 通过 DownloadService 下载安装包到 getApkPath(),下载完成后交给系统安装器
 */
public class UpgradeManager {

    // 安装包文件名
    private static final String ApkName = "/ZxxUpgrade.apk";
    // 安装包的MIME类型
    private static final String ApkMimeType = "application/vnd.android.package-archive";

    // 是否正在下载
    private static boolean isDownloading = false;

    /**
     * 安装包的保存路径
     */
    public static String getApkPath() {
        // ApkName starts with a separator and getApplicationFilePath returns no trailing one, so
        // the two join into a single path.
        return FileUtil.getApplicationFilePath() + ApkName;
    }

    /**
     * 开始下载安装包
     *
     * @param downloadUrl 下载地址
     * @return 成功开始返回null,否则返回提示信息
     */
    public static synchronized String startDownload(String downloadUrl) {
        if (TextUtil.isEmpty(downloadUrl)) {
            return "下载地址异常";
        }
        if (isDownloading) {
            return "应用更新正在下载中";
        }
        // The flag is set inside the synchronized method before the service starts, so two
        // concurrent calls cannot both start a download.
        isDownloading = true;
        Context context = TheApp.Application.getApplicationContext();
        Intent intent = DownloadService.initDownloadIntent(downloadUrl);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0, a service started from the background must use
            // startForegroundService, and the service then has to call startForeground within a
            // few seconds.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        return null;
    }

    /**
     * 下载结束(成功或失败),停止下载服务
     */
    public static synchronized void finishDownload() {
        isDownloading = false;
        Context context = TheApp.Application.getApplicationContext();
        // An explicit-component intent stops the service whatever extras were used to start it.
        context.stopService(new Intent(context, DownloadService.class));
    }

    /**
     * 打开系统安装器安装下载好的安装包
     */
    public static void installApk(Context context) {
        File apkFile = new File(getApkPath());
        // If no downloaded package exists, the call does nothing, with no message.
        if (!apkFile.exists()) {
            return;
        }
        Uri apkUri = FileUtil.getFileUri(context, apkFile.getAbsolutePath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, ApkMimeType);
        // NEW_TASK is needed when the context is not an Activity. READ_URI_PERMISSION lets the
        // installer read the content Uri from FileProvider.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
