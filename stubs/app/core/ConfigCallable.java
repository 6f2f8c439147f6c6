// Stand-in for firebase-config's ConfigCacheClient.put step (served by no registry): stores fetched values in the cache.
package app.core;

import java.util.concurrent.Callable;

/** Kind 0: writes the values to the cache's store and gives them on. */
public final class ConfigCallable implements Callable<Object> {
    public final ConfigCacheClient cache;
    public final int kind;
    public final ConfigCache config;

    public ConfigCallable(ConfigCacheClient cache, int kind, ConfigCache config) {
        this.cache = cache;
        this.kind = kind;
        this.config = config;
    }

    @Override
    public Object call() {
        if (kind != 0) {
            throw new IllegalStateException("No step " + kind);
        }
        return cache.write(config);
    }
}
