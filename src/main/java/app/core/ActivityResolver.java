package app.core;

/**
 * The activity resolver as the dependency module resolves it; ServiceFactory's services hold it.
 */
public interface ActivityResolver {
}
