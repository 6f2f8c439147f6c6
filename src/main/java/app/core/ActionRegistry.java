package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Holds buffers by key in insertion order; iteration yields map entries, not buffers.
 */
public final class ActionRegistry implements Iterable, IterableMarker {
    public final LinkedHashMap itemsByKey = new LinkedHashMap();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ListenerLookup currentItem;

    /**
     * Flattens every buffer's items into one new list, following key insertion order.
     */
    public final ArrayList getAllItems() {
        ArrayList result = new ArrayList();
        for (ItemChangeQueue buffer : (Iterable<ItemChangeQueue>) itemsByKey.values()) {
            CollectionUtils.addAll(result, buffer.items);
        }
        return result;
    }

    public final ItemChangeQueue getItem(ItemKey key) {
        return (ItemChangeQueue) itemsByKey.get(key);
    }

    /**
     * Empties each non-empty buffer and schedules its update; buffers already empty are skipped so
     * they get no update.
     */
    public final void clear() {
        for (ItemKey key : (Iterable<ItemKey>) itemsByKey.keySet()) {
            ItemChangeQueue buffer = (ItemChangeQueue) itemsByKey.get(key);
            if (buffer == null || buffer.items.isEmpty()) {
                continue;
            }
            buffer.items.clear();
            buffer.scheduleUpdate();
        }
    }

    @Override
    public final Iterator iterator() {
        return itemsByKey.entrySet().iterator();
    }
}
