/*
 * Live view of an IndexMap's values. Reads and clear go straight to the map, adds are rejected,
 * and iteration uses IndexIterator with mode 2.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection extends AbstractCollection implements Collection, ItemListContract {
    public final IndexMap map;

    public MapValuesCollection(IndexMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new IndexIterator(this.map, 2);
    }

    /**
     * Removes the last entry whose value equals the argument.
     */
    @Override
    public final boolean remove(Object keyHash) {
        IndexMap self = this.map;
        self.checkModification();
        // i is decremented before each test, so slots results-1 down to 0 are checked. A slot with
        // a negative hash never matches. Example: values [a, b, a] with results 3 and no negative
        // hashes; remove(a) finds slot 2 first and removes it.
        int i = self.results;
        do {
            --i;
            if (i < 0) {
                i = -1;
                break;
            }
            if (self.hashes[i] >= 0 && Objects2.equals(self.values[i], keyHash)) {
                break;
            }
        } while(true);

        int keyHashIdx = i;

        if (keyHashIdx < 0) {
            return false;
        } else {
            self.removeAt(keyHashIdx);
            return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // checkModification runs first, then AbstractCollection removes elements through this
        // view's iterator.
        this.map.checkModification();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        this.map.checkModification();
        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        // The count comes from the map's size field, not from results.
        return this.map.size;
    }
}
