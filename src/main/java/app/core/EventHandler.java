package app.core;

import java.util.Map;

/** Handles a logged event. */
public interface EventHandler {
    void handle(EventType eventType, EventTime time, Map<?, ?> eventFields, long eventUuid);
}
