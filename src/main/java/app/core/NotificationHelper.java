package app.core;

/** The notifier that the dependency module hands to AppComponents3 and the widget screens. */
public interface NotificationHelper {
    /** Posts the notification; with an intent, tapping it opens that. */
    void post(android.app.Notification notification, android.content.Intent intent);
}
