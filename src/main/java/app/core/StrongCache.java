package app.core;

/**
 * The strong level of the image memory cache: it holds values up to its size budget; values it
 * lets go of are passed on to its CacheTracker, which keeps only weak references to them.
 */
public interface StrongCache {
    Object get(Object key);

    void put(Object key, Object value, long size);
}
