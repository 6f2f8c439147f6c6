package app.core;

/** Takes events in, to hand them on in the order they arrived. */
public interface EventSink {
    void enqueueEvent(Event event);
}
