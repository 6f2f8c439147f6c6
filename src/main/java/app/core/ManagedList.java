/*
 * Wraps ArrayList so that each mutator, and the remove of its iterator, first checks a single
 * mutable flag; once makeImmutable clears it, reads still work but those calls throw before
 * changing anything. mutableCopy is the way back to an editable list: it copies the current
 * elements into a new instance whose flag starts true.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * The ItemList backed by an ArrayList. It starts mutable; after makeImmutable every change throws
 * UnsupportedOperationException.
 */
public final class ManagedList extends ArrayList implements ItemList {
    /**
     * Public and starts true; ensureMutable reads it on every guarded call, and makeImmutable only
     * ever sets it to false.
     */
    public boolean mutable = true;

    public ManagedList(int capacity) {
        super(capacity);
    }

    public void makeImmutable() {
        this.mutable = false;
    }

    /**
     * Runs before each super call, so a rejected change leaves the elements untouched.
     */
    private void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public ItemList mutableCopy(int capacity) {
        // The new list must fit every current element: with 5 elements, a capacity of 3 throws
        // while 5 or more is accepted.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ManagedList copy = new ManagedList(capacity);
        // Works even when this list is frozen, since the copy is a new instance and its flag is
        // still true.
        copy.addAll(this);
        return copy;
    }

    @Override
    public boolean add(Object element) {
        ensureMutable();
        return super.add(element);
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        super.add(index, element);
    }

    @Override
    public boolean addAll(Collection elements) {
        ensureMutable();
        return super.addAll(elements);
    }

    @Override
    public boolean addAll(int index, Collection elements) {
        ensureMutable();
        return super.addAll(index, elements);
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        return super.set(index, element);
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        return super.remove(index);
    }

    @Override
    public boolean remove(Object element) {
        ensureMutable();
        return super.remove(element);
    }

    @Override
    public boolean removeAll(Collection elements) {
        ensureMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        ensureMutable();
        return super.retainAll(elements);
    }

    @Override
    public boolean removeIf(Predicate filter) {
        ensureMutable();
        return super.removeIf(filter);
    }

    @Override
    public void replaceAll(UnaryOperator operator) {
        ensureMutable();
        super.replaceAll(operator);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public Iterator iterator() {
        // Delegates hasNext and next unchanged, so iteration works on a frozen list; only remove
        // goes through the guard.
        Iterator inner = super.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Object next() {
                return inner.next();
            }

            @Override
            public void remove() {
                ensureMutable();
                inner.remove();
            }
        };
    }
}
