package app.core;

import android.graphics.drawable.Drawable;

/** A header row of a tile list: its text and the icon shown beside it. */
public final class TextIconItem implements ListItem {
    public final CharSequence text;
    public final Drawable icon;

    public TextIconItem(CharSequence text, Drawable icon) {
        this.text = text;
        this.icon = icon;
    }
}
