package app.core;

/**
 * Base of the observer registries (ObserverRegistry keeps the registered observers).
 */
public abstract class ObserverBase {
}
