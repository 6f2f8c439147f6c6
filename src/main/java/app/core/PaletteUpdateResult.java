package app.core;

import dralalio.launcher.theming.WallpaperColorPalette;

/** The palette one update found and what changed against the stored state. */
public final class PaletteUpdateResult {
    public final WallpaperColorPalette palette;
    public final boolean referenceColorChanged;
    public final boolean wallpaperIdChanged;
    /** The id changed to a wallpaper other than the one before the last. */
    public final boolean wallpaperChanged;
    public final int previousWallpaperId;
    public final int wallpaperId;
    public final int referenceColor;

    public PaletteUpdateResult(WallpaperColorPalette palette, boolean referenceColorChanged, boolean wallpaperIdChanged, boolean wallpaperChanged, int previousWallpaperId, int wallpaperId, int referenceColor) {
        this.palette = palette;
        this.referenceColorChanged = referenceColorChanged;
        this.wallpaperIdChanged = wallpaperIdChanged;
        this.wallpaperChanged = wallpaperChanged;
        this.previousWallpaperId = previousWallpaperId;
        this.wallpaperId = wallpaperId;
        this.referenceColor = referenceColor;
    }
}
