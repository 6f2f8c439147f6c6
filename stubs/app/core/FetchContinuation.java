// Stand-in for firebase-config's steps of ConfigFetchHandler.fetch and ConfigCacheClient.put (served by no registry): once the cached copy has loaded, the fetch handler fetches (kind 0); once fetched values are stored, they are the ones in use (kind 1).
package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

/** Kind 0 runs the fetch with the interval and headers; kind 1 makes stored values the ones in use. */
public final class FetchContinuation implements Continuation<Object, Object> {
    public final int kind;
    public final FetchHandler handler;
    public final long minimumIntervalSeconds;
    public final Map<String, String> headers;
    public final ConfigCacheClient cache;
    public final ConfigCache config;

    public FetchContinuation(FetchHandler handler, long minimumIntervalSeconds, Map<String, String> headers) {
        this.kind = 0;
        this.handler = handler;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
        this.headers = headers;
        this.cache = null;
        this.config = null;
    }

    public FetchContinuation(ConfigCacheClient cache, int kind, ConfigCache config) {
        this.kind = kind;
        this.handler = null;
        this.minimumIntervalSeconds = 0L;
        this.headers = null;
        this.cache = cache;
        this.config = config;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object then(Task<Object> previous) {
        switch (kind) {
            case 0:
                return handler.fetch((Task) previous, minimumIntervalSeconds, headers);
            case 1:
                // Throws the write's failure, which fails this step too.
                previous.getResult();
                cache.setSnapshot(config);
                return config;
            default:
                throw new IllegalStateException("No step " + kind);
        }
    }
}
