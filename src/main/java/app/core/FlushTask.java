package app.core;

/**
 * A flush of the notifications' state into the hub. Kind 1, after batching was turned off: the
 * hub's listeners hear again of every notification the running listener holds, so the tiles show
 * their dots as they stand without the batch.
 */
public final class FlushTask {
    public final int kind;

    public FlushTask(int kind) {
        this.kind = kind;
    }

    public void run(NotificationHub hub) {
        switch (kind) {
            case 1: {
                dralalio.launcher.notification.NotificationListener listener = NotificationListenerHolder.getInstance();
                if (listener != null) {
                    listener.syncHub(hub);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("FlushTask kind " + kind);
        }
    }
}
