package app.core;

import java.util.List;

/** The store screens sync their items with; bound once in the dependency module. */
public interface SyncStore {

    /** The launcher's items in the order the app drawer lists them. */
    List getSortedItems();
}
