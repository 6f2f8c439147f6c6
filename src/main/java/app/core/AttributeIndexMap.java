/*
 * Holds one shared static SparseIntArray, filled once when the class loads, that maps integer keys
 * to integer indexes.
 */
package app.core;

import android.util.SparseIntArray;

public abstract class AttributeIndexMap {

    public static final SparseIntArray attrIndexes = new SparseIntArray();

    static {

        // Keys are appended out of order; SparseIntArray.append then inserts them in sorted
        // position, so lookups by key still work.
        attrIndexes.append(0, 8);
        attrIndexes.append(4, 4);

        attrIndexes.append(5, 1);
        attrIndexes.append(6, 2);

        attrIndexes.append(1, 7);
        attrIndexes.append(7, 6);
        attrIndexes.append(9, 5);

        attrIndexes.append(3, 9);
        attrIndexes.append(2, 10);
        attrIndexes.append(8, 11);
        attrIndexes.append(10, 12);
        attrIndexes.append(11, 13);
        attrIndexes.append(12, 14);

    }

}
