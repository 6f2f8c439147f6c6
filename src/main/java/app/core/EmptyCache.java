package app.core;

/**
 * The StrongCache used when the size budget is zero: it keeps nothing itself and passes every
 * value straight to the tracker.
 */
public final class EmptyCache implements StrongCache {
    /** The capacity hint the tracker was sized for; this cache holds no entries of its own. */
    public final int initialCapacity;
    public final CacheTracker tracker;

    public EmptyCache(int initialCapacity, CacheTracker tracker) {
        this.initialCapacity = initialCapacity;
        this.tracker = tracker;
    }

    @Override
    public final Object get(Object key) {
        return tracker.get(key);
    }

    @Override
    public final void put(Object key, Object value, long size) {
        tracker.put(key, value);
    }
}
