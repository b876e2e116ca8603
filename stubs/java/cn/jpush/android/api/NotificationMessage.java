// Stand-in for the JPush Android client (cn.jpush.android), which no registry serves: only what this app calls.
package cn.jpush.android.api;

public class NotificationMessage {
    public int notificationId;
    /** The push's extras, as JSON. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId + ", notificationExtras='" + notificationExtras + "'}";
    }
}
