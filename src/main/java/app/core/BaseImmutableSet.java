package app.core;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Read-only set whose elements sit in a backing array between internalArrayStart and
 * internalArrayEnd; every change throws.
 */
public abstract class BaseImmutableSet extends AbstractSet {

    /** Copies the elements into dst from index 0 and returns how many were copied. */
    public abstract int copyInto(Object[] dst);

    public abstract ReadOnlyIterator readOnlyIterator();

    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();

    /** The elements in their backing-array order, as a read-only list. */
    public List asList() {
        return Collections.unmodifiableList(
                Arrays.asList(internalArray()).subList(internalArrayStart(), internalArrayEnd()));
    }

    @Override
    public Object[] toArray() {
        Object[] result = new Object[size()];
        copyInto(result);
        return result;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
