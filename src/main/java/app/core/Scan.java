package app.core;

import java.util.Comparator;
import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** A step over a sequence's items; kind 4 gives them sorted by the comparator (Kotlin's sortedWith). */
public final class Scan implements Sequence {
    public final Sequence source;
    public final int kind;
    public final Comparator comparator;

    public Scan(Sequence source, int kind, Comparator comparator) {
        this.source = source;
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override
    public Iterator iterator() {
        if (kind != 4) {
            throw new IllegalArgumentException("kind " + kind);
        }
        return SequencesKt.sortedWith(source, comparator).iterator();
    }
}
