package app.core;

import java.util.Iterator;

/** Base of the read-only iterators over an indexed list: removing is not supported. */
public abstract class IndexedIteratorBase implements Iterator {
    public final int kind;

    public IndexedIteratorBase(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
