package app.core;

/**
 * The image memory cache: a lookup tries the strong level first and then the weak tracker.
 */
public final class TwoLevelCache {
    public final StrongCache strongCache;
    public final CacheTracker tracker;

    public TwoLevelCache(StrongCache strongCache, CacheTracker tracker) {
        this.strongCache = strongCache;
        this.tracker = tracker;
    }

    public final Object get(Object key) {
        Object value = strongCache.get(key);
        return value != null ? value : tracker.get(key);
    }

    public final void put(Object key, Object value, long size) {
        strongCache.put(key, value, size);
    }
}
