package app.core;

/**
 * Suspended-call state for refreshing the wallpaper palette. When resumed it stores the result and
 * calls updateWallpaperPalette again with itself.
 */
public final class ThemedDeferredValue extends ContinuationBase {

    public PaletteUpdateResult lazyState;
    public Object value;
    public boolean isPending;
    public PaletteUpdateTask owner;
    public boolean isResolved;
    public int stateBits;

    public final dralalio.launcher.theming.WallpaperThemeManager theme;

    public ThemedDeferredValue(dralalio.launcher.theming.WallpaperThemeManager theme, ContinuationBase continuation) {
        super(continuation);
        this.theme = theme;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the highest bit and leaves the lower bits, before control goes back to the theme
        // manager.
        this.stateBits |= Integer.MIN_VALUE;
        // Passes itself as the last argument, so the theme manager continues with this object's
        // saved fields.
        return theme.updateWallpaperPalette(false, false, null, this);
    }

}
