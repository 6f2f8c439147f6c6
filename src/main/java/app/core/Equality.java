/*
 * Static helper giving Java callers Kotlin's null-safe equality: two nulls are equal, otherwise
 * first.equals(second) decides.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality (Kotlin's {@link Intrinsics#areEqual}).
 */
public final class Equality {

    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
