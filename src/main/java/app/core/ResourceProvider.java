package app.core;

/**
 * The resource provider as the dependency module resolves it; ServiceFactory's services hold it.
 */
public interface ResourceProvider {
}
