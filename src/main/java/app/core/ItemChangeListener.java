package app.core;

import java.util.Set;

/**
 * Hears, on the main thread, a batch of item changes once it is saved: the items inserted,
 * modified and deleted.
 */
public interface ItemChangeListener {
    void onItemsChanged(Set<ItemInfo> added, Set<ItemInfo> changed, Set<ItemInfo> removed);
}
