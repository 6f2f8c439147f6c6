package app.core;

import android.graphics.Typeface;

/** A loaded font: its key and typeface. */
public final class FontData {

    public final String fontKey;

    public final Typeface typeface;

    public FontData(String fontKey, Typeface typeface) {
        this.fontKey = fontKey;
        this.typeface = typeface;
    }
}
