package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * The weak part of a memory cache: for each key, the list of its WeakEntry values. Entries whose
 * value has been collected are dropped every CLEAN_UP_INTERVAL operations.
 */
public final class WeakReferenceMap {
    public static final int CLEAN_UP_INTERVAL = 10;

    /** CacheKey to ArrayList of WeakEntry. */
    public final LinkedHashMap entries = new LinkedHashMap();
    public int operationCount;

    public final void cleanUpIfNeeded() {
        if (operationCount++ >= CLEAN_UP_INTERVAL) {
            cleanUp();
        }
    }

    /** Drops the entries whose value has been collected, and the keys left with none. */
    public final void cleanUp() {
        operationCount = 0;
        Iterator lists = entries.values().iterator();
        while (lists.hasNext()) {
            ArrayList list = (ArrayList) lists.next();
            list.removeIf(entry -> ((WeakEntry) entry).reference.get() == null);
            if (list.isEmpty()) {
                lists.remove();
            }
        }
    }
}
