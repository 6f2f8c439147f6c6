package app.core;

/** The settings that a settings controller's rows act on: those of the host app (the app list's client). */
public final class AppSettings {
    public final ClientHost hostSettings;

    public AppSettings(ClientHost hostSettings) {
        this.hostSettings = hostSettings;
    }
}
