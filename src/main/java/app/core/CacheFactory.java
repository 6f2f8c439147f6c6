package app.core;

import java.util.concurrent.ConcurrentHashMap;

/** Makes the caches that the icon loaders share across threads. */
public final class CacheFactory {
    /**
     * The one cache shared by the whole app, made on first use from the application context;
     * read and set only while holding the lock of CacheFactory's class.
     */
    public static SharedCache instance;

    private CacheFactory() {
    }

    /** A new, empty map that loaders on any thread may read and fill at once. */
    public static ConcurrentHashMap<Object, Object> createMap() {
        return new ConcurrentHashMap<>();
    }
}
