/*
 * A lazy, read-only iterator with two behaviours picked by the constructor. In one it yields the
 * outer items whose predicate result equals an expected Boolean. In the other it maps each outer
 * item to an iterable spec and yields that spec's elements in turn. hasNext does the look-ahead
 * and caches the outcome in state, so next reuses it and repeated hasNext calls do not advance the
 * sources.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilterFlatIterator implements Iterator, IteratorBase {
    // 0 filters the source items, 1 flattens them
    public final int mode;
    public final IteratorSpec source;
    public final Iterator outerIterator;
    // filter mode: -1 not computed, 0 exhausted, 1 value ready
    // flatten mode: 0 not computed, 1 inner iterator ready, 2 exhausted
    public int state;
    public Object pendingValue;

    /**
     * Filter mode starts at -1 so that the first hasNext or next pulls from the outer iterator.
     */
    public FilterFlatIterator(FilterSpec source) {
        this.mode = 0;
        this.source = source;
        this.outerIterator = source.items.iterator();
        this.state = -1;
    }

    /**
     * state keeps its default 0 here, meaning no inner iterator has been looked up yet.
     */
    public FilterFlatIterator(FlatSpec source) {
        this.mode = 1;
        this.source = source;
        IterableHolder itemsHolder = (IterableHolder) source.items;
        this.outerIterator = ((Iterable) itemsHolder.value).iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    calcNext();
                }
                return this.state == 1;
            default:
                int state = this.state;
                if (state == 1) {
                    return true;
                }
                if (state == 2) {
                    return false;
                }
                return calcNextFlattened();
        }
    }

    /**
     * Advances the outer iterator until an item's predicate result matches expected, then parks
     * that item in pendingValue with state 1. Running out sets state 0. With expected false, for
     * example, only items whose predicate returns false are yielded.
     */
    public void calcNext() {
        while (true) {
            Iterator iterator = this.outerIterator;
            if (!iterator.hasNext()) {
                this.state = 0;
                return;
            }
            Object value = iterator.next();
            FilterSpec filterSpec = (FilterSpec) this.source;
            Object result = filterSpec.predicate.apply(value);
            if (((Boolean) result).booleanValue() == filterSpec.expected) {
                this.pendingValue = value;
                this.state = 1;
                return;
            }
        }
    }

    /**
     * pendingValue holds the current inner iterator and is tried first, so the outer source
     * advances only once that iterator is drained. Empty inner iterators are skipped: for outer
     * items a and b, where a maps to nothing and b to x, the loop passes a and stops on b with
     * state 1.
     */
    public boolean calcNextFlattened() {
        Iterator iterator;
        Iterator iterator2 = (Iterator) this.pendingValue;
        if (iterator2 != null && iterator2.hasNext()) {
            this.state = 1;
            return true;
        }
        while (true) {
            Iterator iterator3 = this.outerIterator;
            // Reaching the end drops the last inner iterator and makes state 2 final, so later
            // calls answer without touching the sources.
            if (!iterator3.hasNext()) {
                this.state = 2;
                this.pendingValue = null;
                return false;
            }

            Object item = iterator3.next();
            FlatSpec flatSpec = (FlatSpec) this.source;
            int i = IteratorReference.arity;
            IteratorSpec holder = (IteratorSpec) ((TaggedAction) flatSpec.mapper).apply(item);
            iterator = holder.iterator();

            if (iterator.hasNext()) {
                this.pendingValue = iterator;
                this.state = 1;
                return true;
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    calcNext();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                // Clearing pendingValue and going back to -1 forces the next call to look ahead
                // again.
                Object value = this.pendingValue;
                this.pendingValue = null;
                this.state = -1;
                return value;
            default:
                int state = this.state;
                if (state == 2) {
                    throw new NoSuchElementException();
                }
                if (state == 0) {
                    if (!calcNextFlattened()) {
                        throw new NoSuchElementException();
                    }
                }
                // state returns to 0 rather than staying at 1 because this next may drain the
                // inner iterator, so the following call rechecks it through calcNextFlattened.
                this.state = 0;
                Iterator iterator = (Iterator) this.pendingValue;
                return iterator.next();
        }
    }
}
