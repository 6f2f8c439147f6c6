package app.core;

/** The queue that the app's network requests are sent through, as the injector hands it out. */
public interface NetworkQueue {
}
