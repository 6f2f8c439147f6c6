package app.core;

/** The remote and local configuration as the injector hands it out to its readers. */
public interface ConfigStore {

    /** The {@link ThemeProvider}s told of the broadcasts the store receives. */
    ListenerList getListenerRegistry();
}
