package app.core;

/** The view factory as the dependency module resolves it; ServiceFactory's services hold it. */
public interface ViewFactory {
}
