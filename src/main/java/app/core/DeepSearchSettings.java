package app.core;

/** Whether deep search (searching inside other apps from the search bar) is on. */
public final class DeepSearchSettings {
    public boolean enabled;

    public DeepSearchSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
