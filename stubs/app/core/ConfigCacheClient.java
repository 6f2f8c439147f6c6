// Stand-in for firebase-config's ConfigCacheClient (served by no registry): a stored copy of configuration values, of which there is none here.
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** A stored copy of configuration values. */
public final class ConfigCacheClient {

    /** The stored values, null: none were ever stored. */
    public ConfigCache getSnapshot() {
        return null;
    }

    /** Loads the stored values (null: none). */
    public Task<ConfigCache> load() {
        return Tasks.forResult(getSnapshot());
    }
}
