package app.core;

import java.util.Map;

/** A logged event: its type, time and fields. */
public final class EventRecord {
    public final EventType type;
    public final EventTime time;
    public final Map<?, ?> fields;

    public EventRecord(EventType type, EventTime time, Map<?, ?> fields) {
        this.type = type;
        this.time = time;
        this.fields = fields;
    }
}
