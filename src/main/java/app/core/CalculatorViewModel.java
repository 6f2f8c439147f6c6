package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What every screen node is built with (BaseLauncherNode's args): the navigator and the
 * selection view model, both lazily, and the services a node registers with.
 */
public final class CalculatorViewModel {
    public final Context context;
    public final SharedPreferences prefs;
    /** The ScreenNavigator, got on first use. */
    public final LazyProvider lazyHost;
    /** The same lazy navigator under the name UpdatableNode reads. */
    public final LazyProvider navigatorLazy;
    /** The selection view model, got on first use. */
    public final LazyProvider lazyViewModel;
    public final BackupStore presenter;
    public final AppContext registry;
    public final DataStore transition;
    public final SyncStore syncStore;
    public final CoroutineScope2 callbacks;
    public final NetworkClient touchHelper;

    public CalculatorViewModel(Context context, SharedPreferences prefs, LazyProvider lazyHost, LazyProvider lazyViewModel, BackupStore presenter, AppContext registry, DataStore transition, SyncStore syncStore, CoroutineScope2 callbacks, NetworkClient touchHelper) {
        this.context = context;
        this.prefs = prefs;
        this.lazyHost = lazyHost;
        this.navigatorLazy = lazyHost;
        this.lazyViewModel = lazyViewModel;
        this.presenter = presenter;
        this.registry = registry;
        this.transition = transition;
        this.syncStore = syncStore;
        this.callbacks = callbacks;
        this.touchHelper = touchHelper;
    }
}
