package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Reads a {@link ComponentList} from its first item to its last. */
public final class ListCursor implements Iterator<Object> {
    private final ComponentList list;
    private int next;

    public ListCursor(ComponentList list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return next < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(next++);
    }
}
