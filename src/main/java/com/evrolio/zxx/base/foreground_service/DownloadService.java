/*
 * Runs an APK download as a foreground service that shows a progress notification and reports
 * start, success and failure over EventBus. Callers build the start intent with
 * initDownloadIntent. onCreate posts the notification and enters the foreground, then
 * onStartCommand hands the URL to NetWork.Manager.download with this service as the callback.
 * Progress callbacks rebuild the shared notification field, so it must already exist when they
 * fire, and onDestroy leaves the foreground and cancels the notification by the same id.
 */
package com.evrolio.zxx.base.foreground_service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.modle.message.DownloadStateMessage;
import com.evrolio.zxx.network.callback.DownloadStateCallBack;
import com.evrolio.zxx.network.manager.NetWork;
import com.evrolio.zxx.utils.upgrade.UpgradeManager;

import org.greenrobot.eventbus.EventBus;

public class DownloadService extends Service implements DownloadStateCallBack {

    private static final String ChannelId="zxx_download_channel";
    private static final String ChannelName="zxx_download_service";
    /**
     * One id is shared by startForeground, each progress notify and the cancel in onDestroy, so
     * they all address the same notification.
     */
    private static final int NotificationId=100;

    /**
     * Holds the current notification. On API 24 and up each progress update replaces it, and
     * onDestroy clears it.
     */
    private Notification notification;

    /**
     * The URL travels in the "DownloadUrl" extra that startDownloadApk reads back, so the two keys
     * must stay identical.
     */
    public static Intent initDownloadIntent(String downLoadUrl){
        Intent intent=new Intent(TheApp.Application.getApplicationContext(),DownloadService.class);
        intent.putExtra("DownloadUrl",downLoadUrl);
        return intent;
    }

    public DownloadService() {
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound: binding throws instead of returning a binder.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("DownloadService","onCreate");
        initNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("DownloadService","onDestroy");
        // Passing true also removes the notification, and the cancel below clears it again by id.
        stopForeground(true);
        NotificationManager manager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NotificationId);
        notification=null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.i("DownloadService","onStartCommand");
        // A null intent starts no download, while the service stays running in the foreground.
        if (intent != null) {
            startDownloadApk(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * 下载Apk
     */
    private void startDownloadApk(Intent intent){
        String apkUrl = intent.getStringExtra("DownloadUrl");
        // The service itself receives the download callbacks, and the file is written to the path
        // from UpgradeManager.getApkPath().
        NetWork.Manager.download(null,apkUrl, -12501,this, UpgradeManager.getApkPath());
    }

    @Override
    public void onDownloadStart(int requestCode) {
       EventBus.getDefault().post(new DownloadStateMessage().start());
    }

    @Override
    public void onProgressUpdate(int requestCode, int progress) {
        NotificationManager manager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 24, recoverBuilder rebuilds a builder from the existing notification, so only
        // the progress changes. Older versions patch the progress bar in the notification's
        // content view directly. The maximum is 100, so a progress of 40 fills 40% of the bar.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            Notification.Builder builder=Notification.Builder.recoverBuilder(this,notification);
            builder.setProgress(100,progress,false);
            notification=builder.build();
            manager.notify(NotificationId, notification);
        }else{
            notification.contentView.setProgressBar(android.R.id.progress, 100, progress, false);
            manager.notify(NotificationId,notification);
        }
    }

    @Override
    public void onDownloadFinish(int requestCode) {
        EventBus.getDefault().post(new DownloadStateMessage().success());
    }

    @Override
    public void onDownloadFail(int requestCode,String e) {
        EventBus.getDefault().post(new DownloadStateMessage().fail());
    }




    private void initNotification(){
        NotificationManager manager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a channel must exist before notifying, and creating one with the same id
        // again does no harm. Older versions use NotificationCompat, which ignores the channel id
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel=new NotificationChannel(ChannelId,ChannelName,NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
            Notification.Builder builder=new Notification.Builder(this,ChannelId);
            builder.setSmallIcon(R.drawable.default_user_icon)
                    .setContentTitle("职小新")
                    .setContentText("应用更新下载中,请等待...")
                    .setProgress(100,0,false)
            ;
            notification=builder.build();
        }else{
            NotificationCompat.Builder builder=new NotificationCompat.Builder(this,ChannelId);
            builder.setSmallIcon(R.drawable.default_user_icon)
                    .setContentTitle("职小新")
                    .setContentText("应用更新下载中,请等待...")
                    .setProgress(100,0,false)
            ;
            notification=builder.build();
        }
        // Enters the foreground with a 0% progress notification before any download is requested.
        startForeground(NotificationId,notification);
    }

}
