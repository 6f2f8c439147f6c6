package app.core;

/**
 * Holds one immutable text value.
 */
public class TextHolder {
    public final String text;
    /** The last state array seen by a ChangedKeysFlow that keeps its state here; null before the first. */
    public int[] value;
    /** A value that one step of a fetch keeps here for the next (a cache entry, a response); null when none. */
    public Object factory;

    public TextHolder(String text) {
        this.text = text;
    }
}
