/*
 * Bundles eight services into one holder: the constructor stores each argument, unchecked, in the
 * public final field of the same name, so readers share the very objects passed in, and a null
 * argument stays null.
 */
package app.core;

/**
 * The launcher components the dependency module builds (ServiceFactory(0)) from the services it
 * works with.
 */
public final class LauncherComponents {
    public final Payload payload;
    public final DialogHost dialogHost;
    public final HostRegistry hostRegistry;
    public final TimeSource timeSource;
    public final SyncCoordinator syncCoordinator;
    public final StateBundle stateBundle;
    public final ServicePair servicePair;
    public final LocaleProvider localeProvider;

    /**
     * Arguments map one-to-one, in order, onto the fields; a new field needs a matching parameter
     * here, since Java requires each final field to be assigned exactly once in the constructor.
     */
    public LauncherComponents(Payload payload, DialogHost dialogHost, HostRegistry hostRegistry,
            TimeSource timeSource, SyncCoordinator syncCoordinator, StateBundle stateBundle,
            ServicePair servicePair, LocaleProvider localeProvider) {
        this.payload = payload;
        this.dialogHost = dialogHost;
        this.hostRegistry = hostRegistry;
        this.timeSource = timeSource;
        this.syncCoordinator = syncCoordinator;
        this.stateBundle = stateBundle;
        this.servicePair = servicePair;
        this.localeProvider = localeProvider;
    }
}
