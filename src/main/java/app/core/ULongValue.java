package app.core;

/**
 * An unsigned 64-bit value (Kotlin's ULong), held as the raw bits of a long.
 */
public final class ULongValue {
    public final long data;

    public ULongValue(long data) {
        this.data = data;
    }
}
