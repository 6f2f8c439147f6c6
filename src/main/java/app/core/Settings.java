package app.core;

/** A shortcut's state as its icon shows it: a shortcut that is not enabled is drawn grey. */
public final class Settings {
    public final boolean enabled;

    public Settings(boolean enabled) {
        this.enabled = enabled;
    }
}
