package app.core;

/** The icon pack configuration's state: while suspended, the app's own packs are not reloaded. */
public final class ConfigState {
    public final boolean suspended;

    public ConfigState(boolean suspended) {
        this.suspended = suspended;
    }
}
