/*
 * Source with a single entry, at offset 0, whose content is the whole stored list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListSource implements PagedSource, ItemSource {
    @Override
    public int getKind() {
        return 1;
    }

    public final List items;

    @Override
    public Object snapshot(SnapshotOptions options) {
        ArrayList localCopy = new ArrayList<>();
        localCopy.addAll(this.items);
        // addAll copies the references into a new list, so later changes to items do not appear in
        // the snapshot.
        return ValueFunction.unmodifiable(localCopy);
    }

    @Override
    public List getItemsFrom(long offset) {
        // Any offset of zero or more returns the stored list itself, not a copy. Negative offsets
        // give an empty list.
        return offset < 0L ? Collections.emptyList() : this.items;
    }

    @Override
    public int compareOffset(long offset) {
        // Negative offsets come before the single entry at 0; anything else has no next entry.
        return offset < 0L ? 0 : -1;
    }

    @Override
    public long requireFirst(int index) {
        // Only index 0 is accepted. It maps to offset 0.
        BitmapCache.checkArgument(index == 0);
        return 0L;
    }

    public ListSource(int kind, List items) {
        // Both kinds keep the given list as is.
        switch (kind) {
            case 1:
                this.items = items;
                return;
            default:
                this.items = items;
                return;
        }
    }
}
