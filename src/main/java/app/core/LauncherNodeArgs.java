/*
 * Holds six collaborators together in public final fields that the constructor sets once, so they
 * can be passed on as a single argument.
 */
package app.core;

public final class LauncherNodeArgs {
    public final LauncherContext2 context;
    public final AppPreferences preferences;
    public final AnalyticsLogger lazyHost;
    public final ViewModelHolder lazyViewModel;
    public final Presenter presenter;
    public final Registry registry;

    public LauncherNodeArgs(LauncherContext2 context, AppPreferences preferences, AnalyticsLogger lazyHost, ViewModelHolder lazyViewModel, Presenter presenter, Registry registry) {
        this.context = context;
        this.preferences = preferences;
        this.lazyHost = lazyHost;
        this.lazyViewModel = lazyViewModel;
        this.presenter = presenter;
        this.registry = registry;
    }
}
