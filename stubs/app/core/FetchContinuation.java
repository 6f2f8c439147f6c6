// Stand-in for firebase-config's fetch step of ConfigFetchHandler.fetch (served by no registry): once the cached copy has loaded, the fetch handler fetches.
package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

/** Runs the fetch with the interval and headers once the cached copy has loaded. */
public final class FetchContinuation implements Continuation<ConfigCache, Task<Object>> {
    public final FetchHandler handler;
    public final long minimumIntervalSeconds;
    public final Map<String, String> headers;

    public FetchContinuation(FetchHandler handler, long minimumIntervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<Object> then(Task<ConfigCache> cached) {
        return handler.fetch(cached, minimumIntervalSeconds, headers);
    }
}
