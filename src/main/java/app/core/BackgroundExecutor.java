package app.core;

/**
 * The executor tied to the background work context; the dependency module makes a new one for
 * each lookup.
 */
public interface BackgroundExecutor {
}
