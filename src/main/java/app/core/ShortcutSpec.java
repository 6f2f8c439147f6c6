package app.core;

/** What a ShortcutFactory builds one shortcut item from. */
public interface ShortcutSpec {
}
