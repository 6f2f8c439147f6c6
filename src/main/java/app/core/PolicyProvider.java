package app.core;

/** The policy provider as the dependency module resolves it; ServiceFactory's services hold it. */
public interface PolicyProvider {
}
