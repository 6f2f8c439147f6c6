package app.core;

import dralalio.launcher.notification.NotificationListener;

import java.util.ArrayList;

/**
 * The popup entries of the notification listener: entries the launcher shows that the system
 * does not hold, so they are dropped here instead of being cancelled. Also finds the running
 * listener.
 */
public final class NotificationListenerHolder {
    public final ArrayList<NotificationItem> entries = new ArrayList<>();
    /** Run after an entry was removed with notify set. */
    public final ArrayList<Runnable> observers = new ArrayList<>();

    /** The running notification listener, or null. */
    public static NotificationListener getInstance() {
        return NotificationListener.getInstance();
    }

    /** Same as {@link #getInstance}. */
    public static NotificationListener instance() {
        return NotificationListener.getInstance();
    }

    /**
     * Drops the entry. With {@code notify} the observers hear of it; a removal the screen made
     * itself (a dismissal) passes false, as the screen already shows it.
     */
    public void remove(NotificationItem entry, boolean notify) {
        if (entries.remove(entry) && notify) {
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }
    }
}
