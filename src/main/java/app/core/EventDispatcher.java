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

    /** Makes the dispatcher ready to hand on events; fails when it has no handler. */
    void prepare();

    /** Hands the event to the dispatcher's handler. */
    void dispatch(PendingEvent event);

    /** Keeps the event among those registered with this dispatcher. */
    void register(PendingEvent event);

    /** Hands the event to its own target handler instead of the dispatcher's. */
    void dispatchAlternate(PendingEvent event);
}
