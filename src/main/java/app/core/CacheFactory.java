package app.core;

import java.util.concurrent.ConcurrentHashMap;

/** Makes the caches that the icon loaders share across threads. */
public final class CacheFactory {
    private CacheFactory() {
    }

    /** A new, empty map that loaders on any thread may read and fill at once. */
    public static ConcurrentHashMap<Object, Object> createMap() {
        return new ConcurrentHashMap<>();
    }
}
