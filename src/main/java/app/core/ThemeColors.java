package app.core;

/** The theme the home screen draws its text with; {@link #font} is its main font. */
public final class ThemeColors {
    public final ThemeFont font;

    public ThemeColors(ThemeFont font) {
        this.font = font;
    }
}
