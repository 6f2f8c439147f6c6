package app.core;

import java.util.Iterator;

/** Hands out the elements of {@link #source} as DayTrigger pairs of element and index. */
public final class IteratorWrapper implements Iterator<Object> {

    public final Iterator<?> source;
    public int index;

    public IteratorWrapper(Iterator<?> source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return new DayTrigger(source.next(), index++);
    }
}
