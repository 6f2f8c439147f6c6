package app.core;

/** The host registry as the dependency module resolves it; ServiceFactory's services hold it. */
public interface HostRegistry {
}
