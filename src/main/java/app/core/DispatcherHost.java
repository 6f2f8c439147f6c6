package app.core;

/** Holds the dispatcher that a host's events are handed to. */
public final class DispatcherHost {
    public final EventDispatcher dispatcher;

    public DispatcherHost(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
