/*
 * Runs an APK update as a started foreground service. startUpdateService passes the URL and file
 * name. onStartCommand either installs a file already marked complete or starts a download through
 * UpdateManager, whose listener updates one progress notification until it installs the APK and
 * stops the service. The completion mark is the integer 1 stored by SpHelper under the file name;
 * it is written after a finished download and read before starting a new one. Tapping the progress
 * notification sends a broadcast to NotificationBroadcast, which stops a running download or
 * starts the service again with the same URL and file name.
 */
package tech.dg.telravik.version;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.google.common.base.Preconditions;
import com.braneria.android.logger.AppFilePaths;
import com.braneria.android.logger.AppLogger;
import com.braneria.kv_cache.SpHelper;

import java.io.File;

import tech.dg.telravik.R;

public class UpdateService extends Service {

    private static final String TAG = "UpdateService";

    /**
     * The file name is appended directly to this string, so the path must end with a separator for
     * the APK to land inside the directory.
     */
    private static String DIR_DOWNLOAD_UPDATE = AppFilePaths.apkUpdateCacheDirPath();

    private static final String OTHER_CHANNEL_ID = "DOU_GONG";

    private static final String OTHER_CHANNEL_NAME = "其他通知";

    /**
     * One id is shared by the foreground notification, the progress updates and the cancel calls,
     * so each replaces or removes the same entry.
     */
    private static final int NOTIFICATION_ID = 9527;

    private static final String KEY_URL = "apkUrl";
    private static final String KEY_FILE_NAME = "file_name";

    public static final String ACTION_FOR_CLICK_NOTIFICATION = "action_for_click_notification";

    private NotificationManager notificationManager;

    private String apkUrl;
    private String fileName;
    private String filePath;

    public UpdateService() {

    }

    /**
     * Ignored when the context is null or the URL is empty. The file name is not checked here, but
     * onStartCommand throws if it is null.
     */
    public static void startUpdateService(Context context, String apkUrl, String fileName) {
        if (context == null || TextUtils.isEmpty(apkUrl)) {
            return;
        }
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra(KEY_URL, apkUrl);
        intent.putExtra(KEY_FILE_NAME, fileName);
        // A service started with startForegroundService on API 26+ must call startForeground soon
        // after, and onCreate does that through createNotificationChannel.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * On API 26+ it creates the low-importance channel that every notification here uses, then
     * enters the foreground with an empty notification under NOTIFICATION_ID. Below 26 it does
     * nothing.
     */
    public void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            //其它通知
            NotificationChannel otherChannel = new NotificationChannel(OTHER_CHANNEL_ID, OTHER_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            otherChannel.setDescription(getResources().getString(R.string.update_notification_description));
            notificationManager.createNotificationChannel(otherChannel);
            Notification notification = new NotificationCompat.Builder(this, OTHER_CHANNEL_ID).build();
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public void onCreate() {
        AppLogger.i(TAG, "UpdateService onCreate()");
        notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // for android o
        createNotificationChannel();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.i(TAG, "UpdateService onStartCommand()");
        // A null intent arrives when the system restarts the service without redelivering one;
        // with no URL or file name the service can only show failure and stop.
        if (intent == null) {
            notifyUser("下载失败", "下载失败", 0);
            stopSelf();
            return super.onStartCommand(null, flags, startId);
        }
        apkUrl = intent.getStringExtra(KEY_URL);

        fileName = intent.getStringExtra(KEY_FILE_NAME);

        // Throws NullPointerException when the extra is missing, before any path is built.
        Preconditions.checkNotNull(fileName);

        filePath = DIR_DOWNLOAD_UPDATE + fileName;
        AppLogger.i(TAG, "download file name:" + fileName);

        // 1 means the file was downloaded completely
        int installState = SpHelper.getInt(fileName);
        // Both checks are needed: a file present but not marked 1 is downloaded again, and a mark
        // without a file also leads to a download.
        if (new File(filePath).exists() && installState == 1) {
            installApkFile(this);
            stopSelf();
        }else {
            startDownload();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.i(TAG, "service onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 开始下载apk
     */
    private void startDownload(){
        //首先判断是否在下载
        if(UpdateManager.getInstance().isDownloading()){
            // When UpdateManager already reports a download in progress, only a toast is shown and
            // no second download starts.
            Toast.makeText(this, "正在下载中", Toast.LENGTH_SHORT).show();
            return;
        }
        UpdateManager.getInstance().startDownloads(apkUrl, filePath, new UpdateDownloadListener() {

            @Override
            public void onStarted() {
                AppLogger.i(TAG, "onStarted()");
            }

            @Override
            public void onProgressChanged(int progress, String downloadUrl) {
                // Each percentage rebuilds the notification and reposts it under the same id.
                notifyUser("更新下载进度", "更新下载进度", progress);
            }

            @Override
            public void onFinished(float completeSize, String downloadUrl) {
                // 安装apk并关闭通知栏
                AppLogger.i(TAG, "onFinished()");
                // The mark saved next lets a later start with the same file name skip straight to
                // installation.
                installApkFile(UpdateService.this);
                SpHelper.saveData(fileName, 1);
                notificationManager.cancel(NOTIFICATION_ID);
                stopSelf();
            }

            @Override
            public void onFailure(int progress) {
                AppLogger.e(TAG, "onFailure()");
                UpdateManager.getInstance().stopDownload();
                // progress is above 0 only for Interrupted or SocketTimeout failures after a
                // percentage arrived. The notification then stays, and a tap restarts the
                // download; 0 clears it and stops the service.
                if (progress > 0) {
                    notifyUser("下载失败", "下载失败", progress);
                }else {
                    notificationManager.cancel(NOTIFICATION_ID);
                    stopSelf();
                }
            }
        });
    }

    /**
     * 更新通知栏
     */
    private void notifyUser(String title, String ticker, int progress) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, OTHER_CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_launcher_round)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),R.mipmap.ic_launcher_round))
                .setContentTitle("抖工安教");
        // 添加进度条
        if (progress > 0 && progress <= 100) {
            builder.setProgress(100, progress, false);
        }else {
            builder.setProgress(0, 0, false);
        }
        // 点击后自动取消
        builder.setAutoCancel(true);
        // 下载的具体时间--系统当前时间
        builder.setWhen(System.currentTimeMillis());
        // 设置滚动显示的文本信息
        builder.setTicker(title);
        // 设置低优先级
        builder.setPriority(Notification.PRIORITY_LOW);

        Intent intent = new Intent(this, NotificationBroadcast.class);
        intent.setAction(ACTION_FOR_CLICK_NOTIFICATION);
        intent.putExtra(KEY_URL, apkUrl);
        intent.putExtra(KEY_FILE_NAME, fileName);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending broadcast and refreshes its
        // extras with the current URL and file name.
        PendingIntent pIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // 添加下载进度的点击事件，使其点击之后开始安装apk
        builder.setContentIntent(progress >= 100 ? getContentIntent() : pIntent);
        Notification notification = builder.build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 下载好后点击通知栏安装app
     */
    private PendingIntent getContentIntent() {
        AppLogger.i(TAG, "getContentIntent()");
        File apk = new File(filePath);
        Intent installIntent = new Intent("android.intent.action.VIEW");
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".file.provider", apk)
                : Uri.parse("file://" + apk.getAbsolutePath());
        // Grants the installer read access to the content URI.
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        installIntent.setDataAndType(apkUri,"application/vnd.android.package-archive");
        return PendingIntent.getActivity(this, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 安装最新版本
     */
    public void installApkFile(Context context) {
        // Returns when no path has been set yet, as before onStartCommand builds one.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File apk = new File(filePath);
            if (apk.exists()) {
                AppLogger.i(TAG, "APK FILE EXIT");
            }
            intent.setAction("android.intent.action.INSTALL_PACKAGE");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".file.provider", apk);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            Uri apkUri = Uri.parse("file://" + filePath);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            // A failure to launch the installer is only logged, so onFinished still saves the mark
            // and stops the service afterwards.
            context.startActivity(intent);
        }catch (Exception e){
            AppLogger.e(TAG, e);
        }
    }

    /**
     * 静态内部类接收广播信息
     */
    public static class NotificationBroadcast extends BroadcastReceiver {

        /**
         * A public no-argument constructor lets the system create this receiver, and being static
         * it needs no service instance.
         */
        public NotificationBroadcast(){
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            AppLogger.i(TAG, "NotificationBroadcast:" + action);

            if (ACTION_FOR_CLICK_NOTIFICATION.equals(action)) {
                // Each tap toggles: a running download is stopped; otherwise the service is
                // started again with the extras carried in the pending intent. That restarts the
                // download from the beginning, since makeRequest deletes any earlier non-empty
                // file.
                if (UpdateManager.getInstance().isDownloading()) {
                    //关闭下载
                    UpdateManager.getInstance().stopDownload();
                    Toast.makeText(context, "已暂停", Toast.LENGTH_SHORT).show();
                }else {
                    //开启下载
                    String url = intent.getStringExtra(KEY_URL);
                    String fileName = intent.getStringExtra(KEY_FILE_NAME);
                    startUpdateService(context, url, fileName);
                    Toast.makeText(context, "继续下载", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
