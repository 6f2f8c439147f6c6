package app.core;

import java.util.Iterator;

/**
 * An Iterable seen as a sequence: iterating it iterates value.
 */
public final class IterableHolder implements IteratorSpec {
    public final Iterable value;

    public IterableHolder(Iterable value) {
        this.value = value;
    }

    @Override
    public Iterator iterator() {
        return value.iterator();
    }
}
