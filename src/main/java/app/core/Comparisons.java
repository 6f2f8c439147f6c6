/*
 * Static pass-throughs with no state; every result is exactly what Intrinsics returns.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's equality and comparison intrinsics ({@link Intrinsics}) for Java callers. */
public final class Comparisons {

    private Comparisons() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe: two nulls are equal, otherwise first.equals(second) decides.
        return Intrinsics.areEqual(first, second);
    }

    public static int compare(int first, int second) {
        // Gives only -1, 0 or 1, e.g. compare(3, 7) is -1.
        return Intrinsics.compare(first, second);
    }

    public static int compareInts(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static int compareLongs(long first, long second) {
        return Intrinsics.compare(first, second);
    }
}
