package app.core;

import android.graphics.Typeface;

/** A font of the theme as it is drawn: its typeface and the factor text sizes are scaled by. */
public final class ThemeFont {
    public final Typeface typeface;
    public final float textScale;

    public ThemeFont(Typeface typeface, float textScale) {
        this.typeface = typeface;
        this.textScale = textScale;
    }
}
