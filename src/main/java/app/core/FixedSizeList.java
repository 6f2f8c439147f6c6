/*
 * List base whose remove(int) and size() are final and forward to the abstract removeAt and
 * getCount. A subclass supplies only that pair. Both constructors do nothing, and the int argument
 * is ignored.
 */
package app.core;

import java.util.AbstractList;
import java.util.List;

public abstract class FixedSizeList extends AbstractList<Object> implements List<Object>, ItemListContract {
    public FixedSizeList() {
    }

    public abstract Object removeAt(int index);

    public abstract int getCount();

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        return removeAt(i);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return getCount();
    }

    public FixedSizeList(int i) {
    }
}
