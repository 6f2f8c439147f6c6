package app.core;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.sequences.Sequence;

/**
 * An array walked as a sequence (Kotlin's Array.asSequence()). kind tells which call site made
 * it, as in the project's other merged classes; every kind walks the array in index order.
 */
public final class ArraySequence implements Sequence, Iterable {
    public final int kind;
    public final Object[] array;

    public ArraySequence(int kind, Object[] array) {
        this.kind = kind;
        this.array = array;
    }

    @Override
    public Iterator iterator() {
        return ArrayIteratorKt.iterator(this.array);
    }
}
