package app.core;

/** The store that takes in pinned shortcuts and imported items, as the injector hands it out. */
public interface ImportStore {
    /**
     * Stores the shortcuts that the system holds pinned for this launcher, and gives the last of
     * them that no launcher item shows yet; null when there is none.
     */
    ShortcutItemInfo syncPinnedShortcuts();
}
