package app.core;

import java.util.List;
import java.util.Set;

/**
 * Marks what follows the scope of the current screen node (screen nodes and the scrollbar). The
 * callbacks tell it about the item lists it follows; each one does nothing unless the listener
 * needs it.
 */
public interface NodeScopeListener {

    /** Registered with the layout state it follows. */
    default void onRegistered(DataStore store) {
    }

    /** The items were loaded again: the new result, the layout, the pinned, hidden and previous items. */
    default void onItemsUpdated(LoadedResult newItems, List layout, List pinned, List hidden, List previous, boolean isReset) {
    }

    /** No longer shown. */
    default void onDetached() {
    }

    /** The items it follows were reset. */
    default void onReset() {
    }

    /** Let go: what it loaded may be rebuilt on the next load. */
    default void onReleased() {
    }

    /** The node it follows changed. */
    default void onChanged() {
    }

    /** The ids of the items it follows changed: those added, removed and modified. */
    default void onDataChanged(Set added, Set removed, Set modified) {
    }
}
