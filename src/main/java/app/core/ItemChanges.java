package app.core;

import java.util.LinkedHashSet;

/**
 * One batch of changes to the stored items, as {@link ItemRef}s: inserted, deleted, moved,
 * modified and reordered.
 */
public final class ItemChanges {
    public final LinkedHashSet<Object> inserted;
    public final LinkedHashSet<Object> deleted;
    public final LinkedHashSet<Object> moved;
    public final LinkedHashSet<Object> modified;
    public final LinkedHashSet<Object> reordered;

    public ItemChanges(LinkedHashSet<Object> inserted, LinkedHashSet<Object> deleted,
            LinkedHashSet<Object> moved, LinkedHashSet<Object> modified,
            LinkedHashSet<Object> reordered) {
        this.inserted = inserted;
        this.deleted = deleted;
        this.moved = moved;
        this.modified = modified;
        this.reordered = reordered;
    }
}
