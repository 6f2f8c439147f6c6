package app.core;

import android.graphics.Path;

/**
 * An icon pack selection offered under its key, with the theme receiver it was made for, the
 * palette's accent colour and the path of its shape.
 */
public final class ThemeItem {
    public final SelectionHolder selection;
    public final String key;
    public final ThemeChangeReceiver receiver;
    public final int accentColor;
    public final Path path;

    public ThemeItem(SelectionHolder selection, String key, ThemeChangeReceiver receiver, int accentColor, Path path) {
        this.selection = selection;
        this.key = key;
        this.receiver = receiver;
        this.accentColor = accentColor;
        this.path = path;
    }
}
