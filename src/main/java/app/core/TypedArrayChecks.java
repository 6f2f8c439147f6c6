package app.core;

import android.content.res.TypedArray;

/** Checks on styled attribute arrays. */
public final class TypedArrayChecks {
    private TypedArrayChecks() {
    }

    /** Throws when the theme leaves the attribute at the index undefined. */
    public static void requireAttribute(TypedArray array, int index) {
        if (!array.hasValue(index)) {
            throw new IllegalArgumentException("Attribute not defined in set.");
        }
    }
}
