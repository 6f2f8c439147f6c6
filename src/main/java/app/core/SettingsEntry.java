package app.core;

/** A row of the settings screen that leads to a page: the page's state. */
public final class SettingsEntry {
    public final Object state;

    public SettingsEntry(Object state) {
        this.state = state;
    }
}
