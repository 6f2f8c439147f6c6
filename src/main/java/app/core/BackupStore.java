package app.core;

/** The backup and restore state as the injector hands it out to the screens that show it. */
public interface BackupStore {
}
