package app.core;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * The array-backed {@link RandomAccessList} of a repeated message field (protobuf's
 * ProtobufArrayList). {@link #EMPTY} is the shared empty list a field starts with; it can't be
 * changed.
 */
public final class RandomAccessArrayList<E> extends AbstractList<E> implements RandomAccessList<E> {
    public static final RandomAccessArrayList EMPTY = new RandomAccessArrayList(new ArrayList(0), false);

    private final ArrayList<E> items;
    private final boolean modifiable;

    public RandomAccessArrayList(ArrayList<E> items, boolean modifiable) {
        this.items = items;
        this.modifiable = modifiable;
    }

    private void ensureModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        ensureModifiable();
        return items.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        ensureModifiable();
        items.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        ensureModifiable();
        modCount++;
        return items.remove(index);
    }

    /** A new changeable list of the elements from index onward. */
    @Override
    public RandomAccessList<E> tail(int index) {
        return new RandomAccessArrayList<>(new ArrayList<>(items.subList(index, items.size())), true);
    }
}
