package app.core;

/**
 * The activity store as the dependency module resolves it; ServiceFactory's services hold
 * it; StateBundle keeps it as its registry.
 */
public interface ActivityStore extends Registry {
}
