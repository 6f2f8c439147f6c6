package app.core;

import android.util.LruCache;

/**
 * A StrongCache of at most maxSize bytes: the least recently used values are evicted first and
 * handed to the tracker (SwitchingProvider case 22).
 */
public final class LruStrongCache implements StrongCache {
    public final CacheTracker tracker;
    public final LruCache<Object, Entry> cache;

    public LruStrongCache(long maxSize, CacheTracker tracker) {
        this.tracker = tracker;
        this.cache = new LruCache<Object, Entry>((int) Math.min(maxSize, Integer.MAX_VALUE)) {
            @Override
            protected int sizeOf(Object key, Entry entry) {
                return entry.size;
            }

            @Override
            protected void entryRemoved(boolean evicted, Object key, Entry oldValue, Entry newValue) {
                tracker.put(key, oldValue.value);
            }
        };
    }

    @Override
    public final Object get(Object key) {
        Entry entry = cache.get(key);
        return entry != null ? entry.value : null;
    }

    /** A value larger than the whole cache is not kept strongly, only in the tracker. */
    @Override
    public final void put(Object key, Object value, long size) {
        if (size > cache.maxSize()) {
            cache.remove(key);
            tracker.put(key, value);
        } else {
            cache.put(key, new Entry(value, (int) size));
        }
    }

    public static final class Entry {
        public final Object value;
        public final int size;

        public Entry(Object value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
