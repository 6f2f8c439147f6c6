package app.core;

/**
 * A call queued onto a handler; kind picks what it runs on target. Kind 0 hands an audio focus
 * change (value) to the AudioFocusHandler's delegate; kind 5 is an {@link ItemChangeQueue}'s
 * coalesced update.
 */
public final class DispatchTask implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public DispatchTask(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    public DispatchTask(int kind, Object target) {
        this(0, kind, target);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((AudioFocusHandler) target).delegate.onAudioFocusChange(value);
                break;
            case 5: {
                // Clears the flag first, so a change during the update schedules another one.
                ItemChangeQueue queue = (ItemChangeQueue) target;
                queue.updateScheduled = false;
                if (!queue.released) {
                    queue.listener.onItemsChanged(queue);
                }
                break;
            }
        }
    }
}
