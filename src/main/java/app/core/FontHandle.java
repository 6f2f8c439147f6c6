package app.core;

import android.graphics.Typeface;

/** What FontResolver hands back for a loaded font. */
public final class FontHandle {

    public final FontData data;

    public FontHandle(FontData data) {
        this.data = data;
    }

    public final Typeface getTypeface() {
        return data.typeface;
    }
}
