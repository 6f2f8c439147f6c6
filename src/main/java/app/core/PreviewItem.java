package app.core;

import android.graphics.drawable.Drawable;

/** A notification-like preview: its header, its icon and the text that expands below it. */
public final class PreviewItem {
    public final CharSequence header;
    public final Drawable icon;
    public final CharSequence content;

    public PreviewItem(CharSequence header, Drawable icon, CharSequence content) {
        this.header = header;
        this.icon = icon;
        this.content = content;
    }
}
