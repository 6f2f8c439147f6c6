// Stand-in for firebase-config's ConfigCacheClient (served by no registry): a stored copy of configuration values, kept in memory only; none is ever fetched here.
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** A stored copy of configuration values. */
public final class ConfigCacheClient {
    /** Where the values are written. */
    public final Executor executor = Executors.newSingleThreadExecutor();
    private volatile ConfigCache stored;
    private volatile ConfigCache snapshot;

    /** The values in use, null while none are. */
    public ConfigCache getSnapshot() {
        return snapshot;
    }

    /** Makes the values the ones in use. */
    public void setSnapshot(ConfigCache config) {
        snapshot = config;
    }

    /** Stores the values and gives them back. */
    public ConfigCache write(ConfigCache config) {
        stored = config;
        return config;
    }

    /** Loads the values in use, else the stored ones (null: none). */
    public Task<ConfigCache> load() {
        ConfigCache current = snapshot;
        return Tasks.forResult(current != null ? current : stored);
    }
}
