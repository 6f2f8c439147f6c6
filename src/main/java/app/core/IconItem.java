package app.core;

import android.graphics.drawable.Drawable;

/** One icon of a preview list (see {@link CustomIconAdapter}). */
public class IconItem {
    public final Drawable drawable;

    public IconItem(Drawable drawable) {
        this.drawable = drawable;
    }
}
