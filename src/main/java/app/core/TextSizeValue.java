package app.core;

/** A text size (DefaultTextSize). */
public class TextSizeValue {
    public final int size;

    public TextSizeValue(int size) {
        this.size = size;
    }
}
