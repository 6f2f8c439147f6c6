package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** Walks a source iterator, passing each element through transform when there is one. */
public final class SegmentIterator implements Iterator {

    public final Iterator source;
    public final Function1 transform;

    public SegmentIterator(Iterator source, Function1 transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        Object element = source.next();
        return transform == null ? element : transform.invoke(element);
    }
}
