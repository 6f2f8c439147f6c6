package app.core;

/**
 * Hears, on the main thread, a batch of item changes once it is saved; index is the one the save
 * was asked for.
 */
public interface ItemChangeListener {
    void onItemsChanged(ItemChanges changes, int index);
}
