package app.core;

/** The window host as the dependency module resolves it; ServiceFactory's services hold it. */
public interface WindowHost {
}
