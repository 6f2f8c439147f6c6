package app.core;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The weak level of the image memory cache: values evicted from the strong level stay reachable
 * here while something else still holds them. Cleared references are swept out every
 * cleanupInterval writes.
 */
public final class CacheTracker {
    public final int cleanupInterval;
    public final HashMap<Object, WeakReference<Object>> entries = new HashMap<>();
    public int writesSinceCleanup;

    /** The byte is the flags of the tracker; none are defined, so 0 is passed. */
    public CacheTracker(int cleanupInterval, byte flags) {
        this.cleanupInterval = cleanupInterval;
    }

    public final synchronized Object get(Object key) {
        WeakReference<Object> reference = entries.get(key);
        Object value = reference != null ? reference.get() : null;
        if (reference != null && value == null) {
            entries.remove(key);
        }
        return value;
    }

    public final synchronized void put(Object key, Object value) {
        entries.put(key, new WeakReference<>(value));
        if (++writesSinceCleanup >= cleanupInterval) {
            writesSinceCleanup = 0;
            Iterator<Map.Entry<Object, WeakReference<Object>>> iterator = entries.entrySet().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getValue().get() == null) {
                    iterator.remove();
                }
            }
        }
    }
}
