package app.core;

import android.graphics.Typeface;

/** The look of popup tiles: the typefaces their texts and chips are set in. */
public final class PopupTheme {
    public final Typefaces typefaces;

    public PopupTheme(Typefaces typefaces) {
        this.typefaces = typefaces;
    }

    /** The typefaces of a theme's font. */
    public static final class Typefaces {
        public final Typeface regular;

        public Typefaces(Typeface regular) {
            this.regular = regular;
        }
    }
}
