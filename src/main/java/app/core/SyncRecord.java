package app.core;

/** An AppUseSession row: the session's app (its AppUseId), start, duration in milliseconds and flags. */
public final class SyncRecord {
    public final int flags;
    public final long appId;
    public final long startMillis;
    public final long duration;

    public SyncRecord(int flags, long appId, long startMillis, long duration) {
        this.flags = flags;
        this.appId = appId;
        this.startMillis = startMillis;
        this.duration = duration;
    }
}
