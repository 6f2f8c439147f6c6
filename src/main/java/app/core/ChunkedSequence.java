package app.core;

import java.util.Iterator;

/**
 * An Iterable that pairs each element of another with its index (Kotlin's withIndex), for kind 1;
 * the elements come from the iterator that iteratorFactory makes for each pass.
 */
public final class ChunkedSequence implements Iterable<Object> {

    public final int kind;
    public final PendingValue3 iteratorFactory;

    public ChunkedSequence(int kind, PendingValue3 iteratorFactory) {
        this.kind = kind;
        this.iteratorFactory = iteratorFactory;
    }

    @Override
    public Iterator<Object> iterator() {
        return new IteratorWrapper((Iterator<?>) iteratorFactory.invoke());
    }
}
