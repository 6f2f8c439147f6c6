/*
 * Lazily filters a source iterator down to elements whose key, computed by keyFunction, has not
 * appeared before, keeping the first element seen for each key.
 */
package app.core;

import java.util.HashSet;
import java.util.Iterator;

public final class DistinctIterator extends AbstractIterator {
    public final Iterator source;
    public final ActionDispatcher3 keyFunction;
    /**
     * Grows by one entry for each distinct key and is not cleared here, so memory scales with the
     * number of distinct keys.
     */
    public final HashSet seen;

    public DistinctIterator(Iterator source, ActionDispatcher3 keyFunction) {
        this.source = source;
        this.keyFunction = keyFunction;
        this.seen = new HashSet<Object>();
    }

    @Override
    public final void computeNext() {
        while (this.source.hasNext()) {
            Object object = this.source.next();
            Object object2 = this.keyFunction.invoke(object);
            // add returns false for a key already present, by equals and hashCode, so that element
            // is skipped.
            if (!this.seen.add(object2)) continue;
            // state 1: an element is ready
            this.state = 1;
            this.next = object;
            return;
        }
        // state 2: no more elements
        this.state = 2;
    }
}
