/*
 * Stores one app-use session as an immutable record of package, start time and encoded duration,
 * and exposes it through SourceItem. Construction rejects durations that LongOps orders below
 * zero. Equality, hashing and printing handle the duration only through LongOps, so all three read
 * its encoding the same way.
 */
package app.core;

/**
 * A single session of use of an app.
 */
public final class SystemAppUseSession implements SourceItem {
    public final String packageName;
    public final long startMillis;
    /** Encoded duration value; compared, hashed and printed through {@link LongOps}. */
    public final long duration;

    public SystemAppUseSession(long startMillis, long duration, String packageName) {
        this.packageName = packageName;
        this.startMillis = startMillis;
        this.duration = duration;
        // The fields are already assigned, but throwing here means the caller never receives the
        // object.
        if (LongOps.compareLongs(duration, 0L) < 0) {
            throw new IllegalArgumentException("Duration must be non-negative");
        }
    }

    /** The session's app, the key its usage records are stored under. */
    @Override
    public String getItemKey() {
        return packageName;
    }

    @Override
    public long getStartMillis() {
        return startMillis;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    /**
     * Two sessions are equal when they have the same package, the exact same start time and
     * durations that LongOps counts as the same, which are the same three fields hashCode
     * combines.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SystemAppUseSession)) {
            return false;
        }
        SystemAppUseSession other = (SystemAppUseSession) o;
        if (!Equality.areEqual(packageName, other.packageName)) {
            return false;
        }
        if (startMillis != other.startMillis) {
            return false;
        }
        if (!LongOps.sameDuration(duration, other.duration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = packageName.hashCode() * 31;
        long start = startMillis;
        // Computes (packageHash*31 + startHash)*31 + durationHash, where startHash folds the
        // long's high 32 bits into its low ones, as Long.hashCode does.
        return LongOps.hashDuration(duration) + (result + (int) (start ^ start >>> 32)) * 31;
    }

    @Override
    public final String toString() {
        // Prints the duration through LongOps rather than as the raw long.
        String durationText = LongOps.formatDuration(duration);
        return "SystemAppUseSession(packageName=" + packageName + ", startMillis=" + startMillis
                + ", duration=" + durationText + ")";
    }
}
