package app.core;

/** The app's settings as the injector hands them out; readers get it by type. */
public interface SettingsRepository {
}
