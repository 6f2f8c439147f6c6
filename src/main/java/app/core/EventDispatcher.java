package app.core;

import java.util.Map;

/**
 * Hands logged events to their handler.
 */
public interface EventDispatcher {
    /** The stored record for the event type, or null when none is kept. */
    EventRecord findByKey(EventType key);

    boolean isSupported(EventType type);

    void dispatchEvent(EventType eventType, EventTime time, Map<?, ?> eventFields, long eventUuid);
}
