package app.core;

import java.util.List;

/**
 * Two lists of pending values (PendingValue3), each resolved once by a ListFlattener, which then
 * swaps the list for the empty one.
 */
public final class NestedList {
    public List primary;
    public List secondary;

    public NestedList(List primary, List secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
