/*
 * Wraps a list of ValueBase elements as one value: each scalar accessor delegates to the single
 * element and throws IllegalStateException when the list holds zero or several items. Equality and
 * hashing follow the list contents, and iteration walks the list itself.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeValue extends ValueBase implements Iterable {

    /**
     * Public and mutable, so callers fill it directly; elements are cast to ValueBase only when
     * read, so a wrong type fails at that point.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final long longValue() {
        ArrayList arrayList = this.items;
        // Example: an empty list or a two-item list throws, while a one-item list returns that
        // item's own long.
        if (arrayList.size() != 1) {
            throw new IllegalStateException();
        }
        return ((ValueBase)arrayList.get(0)).longValue();
    }

    @Override
    public final boolean booleanValue() {
        ArrayList arrayList = this.items;
        if (arrayList.size() != 1) {
            throw new IllegalStateException();
        }
        return ((ValueBase) arrayList.get(0)).booleanValue();
    }

    @Override
    public final String stringValue() {
        ArrayList arrayList = this.items;
        if (arrayList.size() != 1) {
            throw new IllegalStateException();
        }
        return ((ValueBase) arrayList.get(0)).stringValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof CompositeValue)) return false;
        // ArrayList equality is element by element in order, which matches hashCode below hashing
        // the same list.
        if (((CompositeValue) object).items.equals(this.items)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return items.iterator();
    }

    @Override
    public final int intValue() {
        ArrayList arrayList = this.items;
        if (arrayList.size() != 1) {
            throw new IllegalStateException();
        }
        return ((ValueBase)arrayList.get(0)).intValue();
    }
}
