package app.core;

import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * The notifications held back while batching is on (NOTIFICATION_BATCHING_ENABLED), in posting
 * order, until the batch screen shows them together.
 */
public final class PendingNotifications {
    public static final String KEY_BATCHING_ENABLED = "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED";

    /** The held notifications; a newer one of the same key replaces the older. */
    public final List<StatusBarNotification> queue = new ArrayList<>();

    public synchronized void hold(StatusBarNotification sbn) {
        remove(sbn.getKey());
        queue.add(sbn);
    }

    /** Drops the held notification of the key; false when none was held. */
    public synchronized boolean remove(String key) {
        return queue.removeIf(held -> held.getKey().equals(key));
    }

    /** Hands over the held notifications and empties the queue. */
    public synchronized List<StatusBarNotification> takeAll() {
        List<StatusBarNotification> taken = new ArrayList<>(queue);
        queue.clear();
        return taken;
    }
}
