package app.core;

/** The event tracker as the dependency module resolves it; ServiceFactory's services hold it. */
public interface EventTracker {
}
