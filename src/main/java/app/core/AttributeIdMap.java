/*
 * Builds a fixed lookup table once, when the class loads, that maps one set of integer keys to
 * another. Callers only read attributeIds.
 */
package app.core;

import android.util.SparseIntArray;

public abstract class AttributeIdMap {
    /**
     * The keys are appended out of order. SparseIntArray.append checks for this and falls back to
     * a sorted insert, so lookups still work.
     */
    public static final SparseIntArray attributeIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        attributeIds = sparseIntArray;
        sparseIntArray.append(0, 1);
        sparseIntArray.append(11, 2);
        sparseIntArray.append(7, 4);
        sparseIntArray.append(8, 5);
        sparseIntArray.append(9, 6);
        sparseIntArray.append(1, 19);
        sparseIntArray.append(2, 20);
        sparseIntArray.append(5, 7);
        sparseIntArray.append(18, 8);
        sparseIntArray.append(17, 9);
        sparseIntArray.append(15, 10);
        sparseIntArray.append(13, 12);
        sparseIntArray.append(12, 13);
        sparseIntArray.append(6, 14);
        sparseIntArray.append(3, 15);
        sparseIntArray.append(4, 16);
        sparseIntArray.append(10, 17);
        sparseIntArray.append(14, 18);
    }
}
