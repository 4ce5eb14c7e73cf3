// Stand-in for JPush's received-notification record.
package cn.jpush.android.api;

public class NotificationMessage {
}
