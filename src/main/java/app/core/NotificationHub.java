package app.core;

/**
 * Where the notification listener tells the launcher of its notifications: the change listeners
 * hear each posted and removed notification, the connection listeners the listener's connection.
 * Listeners are walked from the last added.
 */
public final class NotificationHub {
    /** Whether the listener is connected, so the notifications it told of are all there are. */
    public boolean connected;
    /** {@link NotificationChangeListener}s. */
    public final ListenerList changeListeners = new ListenerList();
    /** {@link ConnectionListener}s. */
    public final ListenerList connectionListeners = new ListenerList();

    /** Tells the change listeners of a notification posted (or updated) or removed. */
    public void dispatch(NotificationKey key, NotificationData data, boolean posted) {
        for (int i = changeListeners.items.size() - 1; i >= 0; i--) {
            ((NotificationChangeListener) changeListeners.items.get(i)).onNotificationChanged(key, data, posted);
        }
    }
}
