package app.core;

/** The remote config component of Firebase's container: it hands out the config store. */
public interface ConfigDependency {
    RemoteConfigStore getStore();
}
