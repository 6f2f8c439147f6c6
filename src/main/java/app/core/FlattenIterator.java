/*
 * Hands out a Flow's items in order by forwarding each call to one iterator of that Flow.
 */
package app.core;

import java.util.Iterator;

/** Walks a {@link Flow}'s items. */
public final class FlattenIterator implements Iterator {
    private final Iterator items;

    public FlattenIterator(Flow flow) {
        this.items = flow.iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}
