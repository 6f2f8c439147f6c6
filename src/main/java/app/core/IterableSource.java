package app.core;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * An iterable walked as a sequence (Kotlin's Iterable.asSequence()); kind tells which call site
 * made it, and every kind walks the iterable in its order.
 */
public final class IterableSource implements Sequence {
    public final int kind;
    public final Iterable iterable;

    public IterableSource(int kind, Iterable iterable) {
        this.kind = kind;
        this.iterable = iterable;
    }

    @Override
    public Iterator iterator() {
        return iterable.iterator();
    }
}
