/*
 * Cursor contract over long values with first, last and next, plus a shared Empty instance.
 */
package app.core;

public interface LongCursor {

    EmptyLongCursor Empty = new EmptyLongCursor();

    long getFirst();

    long getLast();

    boolean next();
}
