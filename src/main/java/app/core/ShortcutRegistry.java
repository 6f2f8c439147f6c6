package app.core;

/**
 * The shortcut registry as registered in the dependency module; users resolve it by this type and
 * hand it on.
 */
public interface ShortcutRegistry {
}
