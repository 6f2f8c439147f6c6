/*
 * Keeps ints in an array with a separate count, so the array can be longer than the list. Every
 * read and write checks its index against that count, and each changing method first refuses a
 * list built unmodifiable. add grows the array when full and shifts later elements right, while
 * remove shifts them left; both bump modCount so AbstractList's iterators notice the change.
 */
package app.core;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * The int-array-backed {@link ColorList} (protobuf's IntArrayList). {@link #EMPTY} is the shared
 * empty list a field starts with; it can't be changed.
 */
public final class ColorArrayList extends AbstractList<Integer> implements ColorList {
    public static final ColorArrayList EMPTY = new ColorArrayList(new int[0], 0, false);

    private int[] items;
    private int size;
    private final boolean modifiable;

    public ColorArrayList(int[] items, int size, boolean modifiable) {
        this.items = items;
        this.size = size;
        this.modifiable = modifiable;
    }

    private void ensureModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    private void checkIndex(int index, int bound) {
        if (index < 0 || index >= bound) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }

    @Override
    public Integer get(int index) {
        checkIndex(index, size);
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Integer set(int index, Integer element) {
        ensureModifiable();
        checkIndex(index, size);
        int previous = items[index];
        items[index] = element;
        return previous;
    }

    @Override
    public void add(int index, Integer element) {
        ensureModifiable();
        // Bound size + 1 lets index equal size, which appends at the end.
        checkIndex(index, size + 1);
        if (size == items.length) {
            // Growth is half again plus one, at least 10: a full array of 10 becomes 16, and an
            // empty one becomes 10.
            items = Arrays.copyOf(items, Math.max(10, size * 3 / 2 + 1));
        }
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = element;
        size++;
        modCount++;
    }

    @Override
    public Integer remove(int index) {
        ensureModifiable();
        checkIndex(index, size);
        int removed = items[index];
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        size--;
        modCount++;
        return removed;
    }

    /** A new changeable list of the elements from index onward. */
    @Override
    public ColorList tail(int index) {
        // The copy takes only elements index to size - 1, so the new list's array starts exactly
        // full.
        return new ColorArrayList(Arrays.copyOfRange(items, index, size), size - index, true);
    }
}
