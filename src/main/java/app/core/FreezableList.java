/*
 * An ArrayList whose mutating methods each call ensureMutable first, so a list that is built and
 * then frozen can still be read but not changed. To change one, take a mutableCopy, which starts
 * unfrozen.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * A list that is built up and then frozen: once {@link #frozen} is set every change throws
 * UnsupportedOperationException. {@link #EMPTY} is the shared frozen empty list.
 */
public final class FreezableList extends ArrayList implements ItemList {
    /**
     * Shared by all users, so the static block freezes it right after it is created; adding to it
     * throws.
     */
    public static final FreezableList EMPTY = new FreezableList(0);

    static {
        EMPTY.frozen = true;
    }

    /**
     * Set by the owner once building is done. The checks only read it, so reads still work on a
     * frozen list.
     */
    public boolean frozen;

    public FreezableList(int capacity) {
        super(capacity);
    }

    /** Throws when the list is frozen. */
    public void ensureMutable() {
        if (frozen) {
            throw new UnsupportedOperationException();
        }
    }

    public int getCount() {
        return size();
    }

    @Override
    public ItemList mutableCopy(int capacity) {
        // The copy must hold every element. Capacity 3 with 5 elements throws; capacity 8 gives a
        // copy of 5 with room for 3 more. The copy is unfrozen whatever this list's state.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        FreezableList copy = new FreezableList(capacity);
        copy.addAll(this);
        return copy;
    }

    @Override
    public boolean add(Object element) {
        // Each override checks before it touches the backing array, so a frozen list throws
        // without any partial change.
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
}
