package app.core;

/**
 * A tint colour ({@link #value}) with the variant number the caller gives beside it (0 for the
 * plain tint).
 */
public final class TintSpec {
    public final int value;
    public final int variant;

    public TintSpec(int value, int variant) {
        this.value = value;
        this.variant = variant;
    }
}
