package app.core;

import java.util.AbstractList;
import java.util.List;

/**
 * A view of the list that one key holds in its {@link ListParent}: reads and changes go to that
 * list (the delegate). The ancestor is the view this one was taken from, or null.
 */
public abstract class AbstractSubList extends AbstractList {
    public final ListParent parent;
    public final Object key;
    public final List delegate;
    public final AbstractSubList ancestor;

    public AbstractSubList(ListParent parent, Object key, List delegate, AbstractSubList ancestor) {
        this.parent = parent;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
    }

    @Override
    public Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Object set(int index, Object element) {
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        delegate.add(index, element);
    }

    @Override
    public Object remove(int index) {
        return delegate.remove(index);
    }
}
