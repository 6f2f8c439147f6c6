package app.core;

/** The user receiver as the dependency module resolves it; ServiceFactory's services hold it. */
public interface UserReceiver {
}
