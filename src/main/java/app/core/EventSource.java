package app.core;

/**
 * The source of the app's events as bound in the injector; EventHub is the one behind it, shared
 * under both types.
 */
public interface EventSource {
}
