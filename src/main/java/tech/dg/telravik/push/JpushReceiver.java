/*
 * Receives push-service callbacks and builds local notifications. The arrived and opened callbacks
 * are only logged. Registration saves the device token in the key-value cache and sends it to the
 * server through the user repository. The static notify method is independent of the callbacks: it
 * bumps a per-user unread counter in the same cache, shows a notification carrying that count, and
 * applies the count as a launcher badge.
 */
package tech.dg.telravik.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.UserRepository;
import com.braneria.android.logger.AppLogger;
import com.braneria.kv_cache.SpHelper;

import me.leolin.shortcutbadger.ShortcutBadger;

import tech.dg.telravik.R;

public class JpushReceiver extends JPushMessageReceiver {
    private static final String TAG = "MyReceiver";


    public JpushReceiver() {
    }


    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        AppLogger.i(TAG, "onNotifyMessageArrived: "+notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        AppLogger.i(TAG, "onNotifyMessageOpened: "+notificationMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        AppLogger.i("onRegister", s);

        // The token is cached before the server call, so it stays stored even if registration
        // fails; both outcomes are only logged.
        SpHelper.saveData("jpush-device-token", s);

        UserRepository.Companion.registerJPushDeviceToken(s)
                .subscribe(bean -> {
                    AppLogger.i("onRegisterJPushDeviceToken Success", bean);
                }, e->{
                    AppLogger.e("onRegisterJPushDeviceToken Failed", e);
                });
    }

    /**
     * Posting twice with the same notifyId replaces the earlier notification. The same id is also
     * the PendingIntent request code, so FLAG_UPDATE_CURRENT refreshes that intent's extras
     * instead of creating a second intent.
     */
    public static void notify(Context context, String title, String content, Intent intent, int notifyId) {
        int unReadCount = 0;
        if (AccountRepository.isLogin()) {
            // The counter is kept per phone number. For example, a stored value of 3 becomes 4, is
            // saved, and 4 is shown. When nobody is logged in the count stays 0, so neither the
            // number nor the badge is set below.
            String unReadKey = "unread_count_sp" + AccountRepository.getUser().getPhone();
            unReadCount = SpHelper.getInt(unReadKey);
            unReadCount++;
            SpHelper.saveData(unReadKey, unReadCount);
        }


        NotificationCompat.Builder mBuilder;
        // On Android O and later, the platform shows the notification only if a channel with this
        // id exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "id_message_notification";
            mBuilder = new NotificationCompat.Builder(context, CHANNEL_ONE_ID);
        } else {
            mBuilder = new NotificationCompat.Builder(context);
        }

        mBuilder.setContentTitle(title);
        mBuilder.setContentText(content);
        mBuilder.setAutoCancel(true);

        if (unReadCount > 0) {
            mBuilder.setNumber(unReadCount);
        }
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        } else {
            mBuilder.setSmallIcon(context.getApplicationInfo().icon);
        }

        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        mBuilder.setColor(Color.parseColor("#157CF8"));

        if ("vivo".contains(Build.MANUFACTURER.toLowerCase()) || "oppo".contains(Build.MANUFACTURER.toLowerCase())) {
            mBuilder.setTicker(content); //设置触发通知的文本的
        }
        mBuilder.setContentIntent(PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        Notification notification = mBuilder.build();

        if (AccountRepository.isLogin()) {
            ShortcutBadger.applyCount(context, unReadCount);
            try {
                // Reflection reaches a field that is not declared in the standard Notification
                // class; where it is absent, the exception is swallowed and the notification is
                // posted unchanged.
                Object extraNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
                extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(extraNotification, unReadCount);
            } catch (Exception e) {
            }
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // If the manager is null, nothing is posted, although the unread counter was already saved
        // above.
        if (notificationManager != null) {
            notificationManager.notify(notifyId, notification);
        }

    }
}
