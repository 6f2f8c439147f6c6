package app.core;

/** The stored shortcuts (legacy, pinned, Nougat and Sesame ones) as the injector hands them out. */
public interface ShortcutStore {
}
