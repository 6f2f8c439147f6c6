package app.core;

/** Access to the app shortcuts the system keeps for the launcher (see {@link ShortcutManagerImpl}). */
public interface ShortcutManagerWrapper {
}
