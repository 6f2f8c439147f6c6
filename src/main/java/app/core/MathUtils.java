package app.core;

import kotlin.collections.MapsKt;

/** Kotlin's map sizing (kotlin.collections.MapsKt.mapCapacity) under the names callers use. */
public final class MathUtils {

    private MathUtils() {
    }

    /** The capacity a hash map needs to hold expectedSize entries without growing. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** The same as {@link #mapCapacity}, under the name CharSortKey uses. */
    public static int ceil(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** numerator / denominator (both positive), rounded up: divideRound(7, 2) is 4. */
    public static int divideRound(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
