package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * A sequence over another one, walked lazily. Kind 5 passes each element through transform
 * (Kotlin's Sequence.map); any other kind gives the source's elements as they are.
 */
public final class LazySequence implements Sequence {

    public final Sequence source;
    public final int kind;
    public final Function1 transform;

    public LazySequence(Sequence source, int kind, Function1 transform) {
        this.source = source;
        this.kind = kind;
        this.transform = transform;
    }

    @Override
    public Iterator iterator() {
        return new SegmentIterator(source.iterator(), kind == 5 ? transform : null);
    }
}
