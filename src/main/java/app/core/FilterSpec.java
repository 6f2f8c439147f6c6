package app.core;

import kotlin.sequences.Sequence;

import java.util.Iterator;
import java.util.function.Function;

/**
 * The items of a sequence whose predicate result equals expected (a filtering sequence).
 */
public final class FilterSpec implements IteratorSpec {
    public final Sequence items;
    public final boolean expected;
    /** Answers a Boolean for each item. */
    public final Function predicate;

    public FilterSpec(Sequence items, boolean expected, Function predicate) {
        this.items = items;
        this.expected = expected;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilterFlatIterator(this);
    }
}
