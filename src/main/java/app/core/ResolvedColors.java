package app.core;

/**
 * The colours of the wallpaper collection's tiles, resolved once from the screen's theme.
 */
public final class ResolvedColors {
    public final int onBackgroundSecondary;
    public final int rippleColor;
    public final int scrim;
    public final int backgroundSecondary;
    public final int accentColor;

    public ResolvedColors(int onBackgroundSecondary, int rippleColor, int scrim, int backgroundSecondary, int accentColor) {
        this.onBackgroundSecondary = onBackgroundSecondary;
        this.rippleColor = rippleColor;
        this.scrim = scrim;
        this.backgroundSecondary = backgroundSecondary;
        this.accentColor = accentColor;
    }
}
