/*
 * A read-only ListIterator over a ReadOnlyList that moves a cursor between 0 and the size taken at
 * construction. next returns the element at the cursor and then advances. previous steps back
 * first and then returns. So a next followed by a previous returns the same element twice. add and
 * set always throw UnsupportedOperationException.
 */
package app.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class ImmutableListIterator extends IndexedIteratorBase implements ListIterator {

    /**
     * Fixed at construction, so hasNext does not see later changes to the list's length.
     */
    public final int size;
    public int cursor;
    public final ReadOnlyList list;

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    public final Object getItem(int i) {
        return this.list.get(i);
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return getItem(this.cursor++);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return getItem(--this.cursor);
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    public ImmutableListIterator(ReadOnlyList list, int i) {
        super(2);
        int iSize = list.size();
        // Accepts a start index from 0 to size inclusive. For size 3, i = 3 puts the cursor after
        // the last element, and i = 4 or -1 throws IndexOutOfBoundsException.
        Objects.checkFromToIndex(i, iSize, iSize);
        this.size = iSize;
        this.cursor = i;
        this.list = list;
    }
}
