/*
 * List marked RandomAccess that adds tail, which returns another RandomAccessList for an index.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList<E>
extends List<E>,
RandomAccess {
    public RandomAccessList<E> tail(final int index);
}
