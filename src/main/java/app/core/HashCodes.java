package app.core;

/**
 * Steps of a field-by-field hash: each adds a field's hash to the running sum, then multiplies
 * by the multiplier (31 at every caller).
 */
public final class HashCodes {

    private HashCodes() {
    }

    public static int combine(Object value, int sum, int multiplier) {
        return (sum + value.hashCode()) * multiplier;
    }

    public static int mix(Object value, int sum, int multiplier) {
        return (sum + value.hashCode()) * multiplier;
    }

    public static int mixFloat(float value, int sum, int multiplier) {
        return (sum + Float.hashCode(value)) * multiplier;
    }
}
