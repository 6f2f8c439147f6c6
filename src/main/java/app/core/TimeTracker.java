package app.core;

/**
 * Shows times from the synced clock; syncedTime is the clock's offset, Long.MIN_VALUE + 1 while
 * it is unknown.
 */
public abstract class TimeTracker {
    public long syncedTime = Long.MIN_VALUE + 1;

    /** Shows the times again from syncedTime; force redraws even when nothing changed. */
    public abstract void refresh(boolean force);
}
