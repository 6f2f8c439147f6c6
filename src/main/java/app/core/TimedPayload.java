package app.core;

/**
 * Orders payloads by timestamp only, so two payloads with equal timestamps compare as 0 whatever
 * their data.
 */
public final class TimedPayload implements Comparable {
    public final long timestamp;
    public final byte[] data;

    public TimedPayload(long timestamp, byte[] data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public final int compareTo(Object o) {
        // Comparing against any other type throws ClassCastException.
        TimedPayload other = (TimedPayload) o;
        // Long.compare avoids the overflow that subtracting the timestamps could cause.
        return Long.compare(this.timestamp, other.timestamp);
    }
}
