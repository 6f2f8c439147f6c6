package app.core;

import java.util.NoSuchElementException;

/**
 * A cursor with no values: next() never moves, so there is no current first or last value.
 */
public final class EmptyLongCursor implements LongCursor {

    @Override
    public long getFirst() {
        throw new NoSuchElementException();
    }

    @Override
    public long getLast() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean next() {
        return false;
    }
}
