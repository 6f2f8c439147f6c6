package app.core;

import kotlinx.serialization.json.ClassDiscriminatorMode;

/**
 * Helpers for enum values that are stored as ints: a value is the constant's ordinal plus one.
 */
public final class ValueHelpers {

    private ValueHelpers() {
    }

    /** The ordinal of a value stored as ordinal plus one; sorting by it keeps declaration order. */
    public static int sortKey(int value) {
        return value - 1;
    }

    /** The name of a class discriminator mode stored as ordinal plus one (3 is POLYMORPHIC). */
    public static String modeName(int mode) {
        return ClassDiscriminatorMode.values()[mode - 1].name();
    }
}
