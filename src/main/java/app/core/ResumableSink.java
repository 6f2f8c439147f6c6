package app.core;

import java.util.Collection;
import java.util.List;

/**
 * The items a page selects from and writes back to (a page's appSource); the listeners it tells
 * of a change get it with the current, previous, added and removed items.
 */
public interface ResumableSink extends Collection<BaseIconLoader> {
    /** The most items it keeps; 0 for no limit. */
    int getLimit();

    /** The type of the items it holds. */
    int getItemType();

    /** Replaces the items with these, in this order; a silent submit is not passed on as a change. */
    void submitItems(List<BaseIconLoader> items, boolean silent);
}
