package app.core;

/**
 * The offset of the synced clock from the device clock; synced tells whether a sync ever
 * happened. Read and written under LOCK.
 */
public final class ClockSync {
    public static final Object LOCK = new Object();
    public static boolean synced;
    public static long offset;

    private ClockSync() {
    }
}
