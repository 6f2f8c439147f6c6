package app.core;

/**
 * Kotlin's {@link kotlin.ranges.CharProgression} with step 1, its bounds kept as fields.
 */
public class CharProgression extends kotlin.ranges.CharProgression {
    public final char first;
    public final char last;

    public CharProgression(char start, char endInclusive) {
        super(start, endInclusive, 1);
        this.first = getFirst();
        this.last = getLast();
    }
}
