package app.core;

/**
 * A sheet that follows the clock while it shows (it registers with the clock and calendar
 * preferences, PreferenceStoreImpl.listeners): each tick gives it the time.
 */
public interface SheetListener {
    void tick(long now);
}
