package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A set that keeps at most maxSize entries; adding one more drops the entry used least recently.
 */
public final class BoundedCache {
    public final int maxSize;
    private final LinkedHashMap<Object, Boolean> entries;

    public BoundedCache(int maxSize, int initialCapacity) {
        this.maxSize = maxSize;
        this.entries = new LinkedHashMap<Object, Boolean>(initialCapacity, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Boolean> eldest) {
                return size() > BoundedCache.this.maxSize;
            }
        };
    }

    public boolean contains(Object key) {
        return entries.get(key) != null;
    }

    public void add(Object key) {
        entries.put(key, Boolean.TRUE);
    }
}
