package app.core;

/** The shortcut binder as the dependency module resolves it; ServiceFactory's services hold it. */
public interface ShortcutBinder {
}
