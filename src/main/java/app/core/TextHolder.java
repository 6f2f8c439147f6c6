package app.core;

/**
 * Holds one immutable text value.
 */
public class TextHolder {
    public final String text;
    /** The last state array seen by a ChangedKeysFlow that keeps its state here; null before the first. */
    public int[] value;

    public TextHolder(String text) {
        this.text = text;
    }
}
