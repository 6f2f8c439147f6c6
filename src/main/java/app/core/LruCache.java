package app.core;

/**
 * The strong part of a memory cache: holds values by key, dropping the least recently used ones
 * once their total size passes the limit.
 */
public interface LruCache {
    /** Total size of the values held. */
    long size();

    /** The value held under key, or null. */
    CacheResult get(CacheKey key);

    boolean remove(CacheKey key);

    void clear();

    /** Drops least recently used values until the total size is at most size. */
    void trimToSize(long size);
}
