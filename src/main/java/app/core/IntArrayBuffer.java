/*
 * Growable int array: values is the storage, and size counts how many leading entries are in use.
 */
package app.core;

import java.util.Arrays;

public final class IntArrayBuffer extends Checks {
    public int size;
    public int[] values;

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int i) {
        int[] iArr = this.values;
        if (iArr.length < i) {
            // Grows to double the current length, or to the request if that is larger. For
            // example, 4 slots asked for 5 gives 8, and asked for 10 gives 10.
            int length = iArr.length * 2;
            if (i >= length) {
                length = i;
            }
            this.values = Arrays.copyOf(iArr, length);
        }
    }

    @Override
    public final Object toArrayCopy() {
        // Returns a new array holding only the first size entries.
        return Arrays.copyOf(this.values, this.size);
    }
}
