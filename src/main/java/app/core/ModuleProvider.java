package app.core;

/** The module provider as the dependency module resolves it; ServiceFactory's services hold it. */
public interface ModuleProvider {
}
