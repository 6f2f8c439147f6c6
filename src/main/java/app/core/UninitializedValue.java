package app.core;

/**
 * Marks a lazy value whose initializer has not run yet.
 */
public final class UninitializedValue {
    public static final UninitializedValue UNINITIALIZED = new UninitializedValue();

    private UninitializedValue() {
    }
}
