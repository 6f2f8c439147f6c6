package app.core;

/** A logged event waiting to be dispatched, with the handler it is meant for. */
public final class PendingEvent {
    public final EventRecord record;
    public final long uuid;
    public final EventHandler target;

    public PendingEvent(EventRecord record, long uuid, EventHandler target) {
        this.record = record;
        this.uuid = uuid;
        this.target = target;
    }
}
