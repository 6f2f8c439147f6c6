package app.core;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** The items of an iterable as a sequence, read in their order each time it is iterated (kind 0). */
public final class ListMapper implements Sequence<Object> {
    public final int kind;
    public final Iterable<?> source;

    public ListMapper(int kind, Iterable<?> source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        return (Iterator<Object>) source.iterator();
    }
}
