package app.core;

/** The remote and local configuration as the injector hands it out to its readers. */
public interface ConfigStore {
}
