package app.core;

import android.graphics.Typeface;

/** One of the theme font's variants as a text is drawn in it: its typeface and text scale. */
public final class FontVariant {
    public final Typeface typeface;
    public final float textScale;

    public FontVariant(Typeface typeface, float textScale) {
        this.typeface = typeface;
        this.textScale = textScale;
    }
}
