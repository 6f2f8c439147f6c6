package app.core;

/**
 * The cache that the app shares (CacheFactory.instance): its value comes from its source, made
 * once by the factory on the first read.
 */
public final class SharedCache {
    public final LazySource source;

    public SharedCache(SourceFactory factory) {
        this.source = new LazySource(factory);
    }
}
