package dralalio.launcher.notification;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.core.NotificationItem;
import app.core.NotificationListenerHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;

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

    /**
     * The listener's entries: for each posted notification key, the system's record and the
     * launcher's entry made from it, in posting order.
     */
    public final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>();

    /** Told when an entry changed; the payload says what changed, null for the whole entry. */
    public final ArrayList<BiConsumer<NotificationItem, Object>> changeObservers = new ArrayList<>();

    /** One posted notification: the system's record and the launcher's entry for it. */
    public static final class Entry {
        public final StatusBarNotification statusBarNotification;
        public final NotificationItem item;

        public Entry(StatusBarNotification statusBarNotification, NotificationItem item) {
            this.statusBarNotification = statusBarNotification;
            this.item = item;
        }
    }

    /** Stores the entry made for a posted notification, replacing the one of the same key. */
    public void putEntry(StatusBarNotification sbn, NotificationItem item) {
        entries.put(sbn.getKey(), new Entry(sbn, item));
    }

    /** Drops the entry of a removed notification. */
    public void removeEntry(String key) {
        entries.remove(key);
    }

    /**
     * The summary entry of the group the child belongs to: same package, same user and same group,
     * flagged as the group's summary. Null when the child is not stored, has no group or its
     * summary is not posted.
     */
    @SuppressWarnings("unchecked")
    public <T extends NotificationItem> T findGroupSummary(T child) {
        StatusBarNotification childSbn = null;
        for (Entry entry : entries.values()) {
            if (entry.item == child) {
                childSbn = entry.statusBarNotification;
                break;
            }
        }
        if (childSbn == null) {
            return null;
        }
        String group = childSbn.getNotification().getGroup();
        if (group == null) {
            return null;
        }
        for (Entry entry : entries.values()) {
            StatusBarNotification sbn = entry.statusBarNotification;
            Notification notification = sbn.getNotification();
            if (entry.item != child
                    && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0
                    && group.equals(notification.getGroup())
                    && sbn.getPackageName().equals(childSbn.getPackageName())
                    && Objects.equals(sbn.getUser(), childSbn.getUser())) {
                return (T) entry.item;
            }
        }
        return null;
    }

    /**
     * Tells the observers that the entry changed (for example a dismissal the system refused, so
     * the entry stays), most recently added observer first.
     */
    public void notifyChanged(NotificationItem item, Object payload) {
        for (int i = changeObservers.size() - 1; i >= 0; i--) {
            changeObservers.get(i).accept(item, payload);
        }
    }

    /** Where the launcher's entries of posted notifications are read: this listener keeps them. */
    public NotificationListener getNotificationRegistry() {
        return this;
    }

    /** The launcher's entries of the posted notifications, in posting order. */
    public List<NotificationItem> activeNotifications() {
        List<NotificationItem> items = new ArrayList<>(entries.size());
        for (Entry entry : entries.values()) {
            items.add(entry.item);
        }
        return items;
    }

    /** The connected listener, or null when the service is not running. */
    public static NotificationListener getInstance() {
        WeakReference<NotificationListener> ref = instance;
        return ref != null ? ref.get() : null;
    }
}
