package app.core;

import java.util.List;

/**
 * Items served by offset: {@code getKind} entries, each starting at an offset; the items in force
 * from an offset on, the position of the next entry after an offset, and snapshots of the items.
 */
public interface PagedSource {
    int getKind();

    Object snapshot(SnapshotOptions options);

    List getItemsFrom(long offset);

    /** The index of the first entry after offset, or -1 when there is none. */
    int compareOffset(long offset);

    /** The offset of the entry at index. */
    long requireFirst(int index);
}
