package app.core;

/**
 * The side that an {@link ItemChangeQueue} (an app's queued notification entries) tells of its
 * changes: once per coalesced update, with the queue's items in their order.
 */
public interface AppIdentity {
    void onItemsChanged(ItemChangeQueue queue);
}
