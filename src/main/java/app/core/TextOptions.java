package app.core;

/** How a tile's text is appended: whether it starts on a line of its own. */
public final class TextOptions {
    public final boolean newLine;

    public TextOptions(boolean newLine) {
        this.newLine = newLine;
    }
}
