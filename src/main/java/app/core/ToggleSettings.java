package app.core;

/** A setting that is switched on and off, and may be locked (then it can't be turned on as it is). */
public final class ToggleSettings {
    public boolean enabled;
    public boolean locked;

    public ToggleSettings(boolean enabled, boolean locked) {
        this.enabled = enabled;
        this.locked = locked;
    }
}
