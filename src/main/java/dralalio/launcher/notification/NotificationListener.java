package dralalio.launcher.notification;

import android.service.notification.NotificationListenerService;

import app.core.NotificationListenerHolder;

import java.lang.ref.WeakReference;

/**
 * The service the system binds to when the user grants notification access; it feeds the
 * launcher's notification badges and media card.
 */
public class NotificationListener extends NotificationListenerService {
    /** The running listener, set while the system keeps it connected; weak so it does not leak. */
    public static WeakReference<NotificationListener> instance;

    /** Whether the system has connected this listener. */
    public boolean isRunning;

    /** The entries the launcher shows in popups beside the system's notifications; null until set. */
    public NotificationListenerHolder holder;

    /** The connected listener, or null when the service is not running. */
    public static NotificationListener getInstance() {
        WeakReference<NotificationListener> ref = instance;
        return ref != null ? ref.get() : null;
    }
}
