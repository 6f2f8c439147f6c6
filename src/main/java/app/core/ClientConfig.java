package app.core;

import kotlinx.coroutines.CoroutineScope;

/** The app list's client: the scope its loads run in and the sync that loads it (see {@link AppListManager}). */
public final class ClientConfig {
    public final CoroutineScope scope;
    public final AppRowsSync sync;

    public ClientConfig(CoroutineScope scope, AppRowsSync sync) {
        this.scope = scope;
        this.sync = sync;
    }
}
