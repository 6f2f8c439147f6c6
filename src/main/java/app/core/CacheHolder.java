package app.core;

/**
 * Owner of the in-memory cache that a coroutine may empty.
 */
public final class CacheHolder {
    public final MemoryCache memoryCache;

    public CacheHolder(MemoryCache memoryCache) {
        this.memoryCache = memoryCache;
    }
}
