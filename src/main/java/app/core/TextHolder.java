package app.core;

/**
 * Holds one immutable text value.
 */
public class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
