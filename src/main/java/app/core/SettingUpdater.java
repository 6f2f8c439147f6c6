package app.core;

/** Brings a settings page up to date with the values it shows. */
public interface SettingUpdater {
    void requestUpdate();
}
