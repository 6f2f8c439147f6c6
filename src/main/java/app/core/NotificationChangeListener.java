package app.core;

/** Told by the notification listener's hub when a notification is posted, updated or removed. */
public interface NotificationChangeListener {
    /** posted is true for a notification posted or updated, false for one removed. */
    void onNotificationChanged(NotificationKey key, NotificationData data, boolean posted);
}
