package app.core;

/**
 * The shortcut presenter as the dependency module resolves it; ServiceFactory's services hold it.
 */
public interface ShortcutPresenter {
}
