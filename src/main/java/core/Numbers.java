package core;

/** Rounding of pixel values. */
public final class Numbers {

    private Numbers() {}

    /** value rounded to the nearest int, halves up. */
    public static int round(float value) {
        return Math.round(value);
    }
}
