package app.core;

/**
 * The location provider as the dependency module resolves it; ServiceFactory's services hold it.
 */
public interface LocationProvider {
}
