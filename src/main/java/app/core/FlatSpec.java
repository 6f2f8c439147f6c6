package app.core;

import java.util.Iterator;

/**
 * Every element of the sequences that mapper makes from the items, in order (a flattening
 * sequence).
 */
public final class FlatSpec implements IteratorSpec {
    public final IterableHolder items;
    /** Maps each item to the IteratorSpec whose elements are yielded. */
    public final TaggedAction mapper;

    public FlatSpec(IterableHolder items, TaggedAction mapper) {
        this.items = items;
        this.mapper = mapper;
    }

    @Override
    public Iterator iterator() {
        return new FilterFlatIterator(this);
    }
}
