package app.core;

/**
 * A flush of the notifications' state into the hub. Kind 1, after batching was turned off: the
 * hub's listeners hear that every app's notifications may have changed (a null key), so the tiles
 * show their dots again without the batch.
 */
public final class FlushTask {
    public final int kind;

    public FlushTask(int kind) {
        this.kind = kind;
    }

    public void run(NotificationHub hub) {
        switch (kind) {
            case 1:
                hub.dispatch(null, null, true);
                break;
            default:
                throw new IllegalArgumentException("FlushTask kind " + kind);
        }
    }
}
