/*
 * Base of iterators whose remove always throws UnsupportedOperationException. forArray builds one
 * that walks the first size slots of an array in order.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator that cannot remove.
 */
public abstract class ReadOnlyIterator implements Iterator {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    /** Iterates the first size elements of array. */
    public static ReadOnlyIterator forArray(final int size, final Object[] array) {
        return new ReadOnlyIterator() {
            // Starts at 0 and moves past each element that next returns.
            private int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public Object next() {
                // Past size, next throws NoSuchElementException instead of reading further slots,
                // even when the array is longer.
                if (index >= size) {
                    throw new NoSuchElementException();
                }
                return array[index++];
            }
        };
    }
}
