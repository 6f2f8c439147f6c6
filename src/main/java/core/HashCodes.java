package core;

/** Hash-code steps of the model classes' hashCode methods. */
public final class HashCodes {

    private HashCodes() {}

    /** Adds value's hash (0 for null) to result and multiplies by multiplier for the next field. */
    public static int accumulate(Object value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
