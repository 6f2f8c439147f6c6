package app.core;

/** The two fonts a text can be drawn in: the hybrid one and the user's custom one. */
public final class FontSet {
    public final ThemeFont hybrid;
    public final ThemeFont custom;

    public FontSet(ThemeFont hybrid, ThemeFont custom) {
        this.hybrid = hybrid;
        this.custom = custom;
    }
}
