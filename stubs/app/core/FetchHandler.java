// Stand-in for firebase-config's ConfigFetchHandler (served by no registry): the configuration server cannot be reached, so every fetch is refused.
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Fetches the remote configuration. */
public final class FetchHandler {
    /** Headers sent with every fetch. */
    public final Map<String, String> customHeaders = new HashMap<>();
    /** The values fetched last; empty here. */
    public final ConfigCacheClient fetchedCache = new ConfigCacheClient();
    /** Where the fetch steps run. */
    public final Executor executor = Executors.newSingleThreadExecutor();

    /** Fetches unless the cached copy is younger than the interval; here: refused. */
    public Task<Object> fetch(Task<ConfigCache> cached, long minimumIntervalSeconds, Map<String, String> headers) {
        return Tasks.forException(new IOException("The remote configuration server cannot be reached."));
    }
}
