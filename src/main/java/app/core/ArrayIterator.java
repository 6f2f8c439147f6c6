/*
 * A forward cursor over a list, starting at index. hasNext reads the list's size at each step, so
 * items added at the end during iteration are also returned.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Iterates a list from the given index to its end. */
public final class ArrayIterator implements Iterator<Object> {
    private int index;
    private final List<?> items;

    public ArrayIterator(int index, List<?> items) {
        this.index = index;
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return index < items.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return items.get(index++);
    }
}
