/*
 * Immutable hash set that stores its members twice: densely in elements for iteration and copying,
 * and in an open-addressed table for lookups. The stored hash is returned as hashCode and is never
 * recomputed. The constructor takes the arrays as given, so the table length must exceed mask for
 * every masked slot to be in range.
 */
package app.core;

import java.util.Iterator;

public final class RegularImmutableSet extends BaseImmutableSet {
    /**
     * Shared empty instance with zero size, zero hash and zero-length arrays.
     */
    public static final RegularImmutableSet EMPTY;
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public final transient int mask;
    public final transient Object[] table;
    public final transient int hash;
    public final transient Object[] elements;
    public final transient int size;

    static {
        RegularImmutableSet regularImmutableSet = new RegularImmutableSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
        EMPTY = regularImmutableSet;
    }

    public RegularImmutableSet(int hash, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj != null) {
            Object[] table = this.table;
            // An empty table returns false at once, before any index is masked into it.
            if (table.length != 0) {
                // Open addressing: probe successive slots until a match or an empty slot.
                int index = ColorUtilsKt.smearHash(obj.hashCode());
                while (true) {
                    // Masking wraps the probe: with mask 7, a search that reaches slot 7 continues
                    // at (7 + 1) & 7 = 0. The loop ends only on a match or a null slot, so the
                    // table must always keep at least one null slot.
                    int slot = index & this.mask;
                    Object candidate = table[slot];
                    if (candidate == null) {
                        return false;
                    }
                    if (candidate.equals(obj)) {
                        return true;
                    }
                    index = slot + 1;
                }
            }
        }
        return false;
    }

    /**
     * Copies the first size elements to the start of dst, which must hold at least size slots, and
     * returns how many were written.
     */
    @Override
    public final int copyInto(Object[] dst) {
        Object[] elements = this.elements;
        int size = this.size;
        System.arraycopy(elements, 0, dst, 0, size);
        return size;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        Object[] elements = this.elements;
        return ReadOnlyIterator.forArray(this.size, elements);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    /**
     * Iterates through the list view, starting at index 0.
     */
    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    /**
     * Together with internalArrayStart, marks the range [0, size) of elements that holds members.
     */
    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
