// Stand-in for JPush's received-notification record: the title and text the push service broadcast.
package cn.jpush.android.api;

import android.content.Intent;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;

    public NotificationMessage(Intent intent) {
        notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
    }

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", content=" + notificationContent + "}";
    }
}
