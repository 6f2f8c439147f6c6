package app.core;

/** When an event happened, in milliseconds since the epoch. */
public final class EventTime {
    public final long millis;

    public EventTime(long millis) {
        this.millis = millis;
    }
}
