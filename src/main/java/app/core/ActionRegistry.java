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

    /** The entries of every app, as {@link #getAllItems()} lists them. */
    public final ArrayList activeNotifications() {
        return getAllItems();
    }

    /**
     * Puts a posted entry in the queue of its app (key); the app's first entry makes its queue, whose
     * updates listener hears, posted to the main thread.
     */
    public final void post(ItemKey key, ChangeListener entry, AppIdentity listener) {
        ItemChangeQueue queue = getItem(key);
        if (queue == null) {
            itemsByKey.put(key, new ItemChangeQueue(entry, listener, mainHandler, this));
        } else {
            queue.addItem(entry);
        }
    }

    /** Takes a removed entry out of its app's queue; a queue left empty is released and dropped. */
    public final void remove(ItemKey key, ChangeListener entry) {
        ItemChangeQueue queue = getItem(key);
        if (queue == null || !queue.items.remove(entry)) {
            return;
        }
        if (queue.items.isEmpty()) {
            queue.released = true;
            itemsByKey.remove(key);
        } else {
            queue.scheduleUpdate();
        }
    }

    @Override
    public final Iterator iterator() {
        return itemsByKey.entrySet().iterator();
    }
}
