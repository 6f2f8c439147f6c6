package app.core;

/** The resource loader as the dependency module resolves it; ServiceFactory's services hold it. */
public interface ResourceLoader {
}
