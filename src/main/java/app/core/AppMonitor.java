package app.core;

/** The app state (AppContext) as the monitor of installed packages that tells its listeners. */
public interface AppMonitor {

    void addListener(PackagesListener listener);
}
