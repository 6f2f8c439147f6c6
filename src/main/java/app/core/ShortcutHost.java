package app.core;

/** The host a Sesame shortcut item belongs to (AppEdgeHost). */
public interface ShortcutHost {
}
