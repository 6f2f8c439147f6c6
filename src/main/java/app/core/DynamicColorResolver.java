package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.theming.WallpaperColorPalette;

/** The accent colour that follows the wallpaper. */
public final class DynamicColorResolver {

    private DynamicColorResolver() {
    }

    /**
     * The system accent where the platform derives one from the wallpaper (Android 12); else the
     * palette's primary colour, or the indigo default while no wallpaper colour is known.
     */
    public static int resolveAccent(Context context, WallpaperColorPalette palette) {
        if (DebugFlags.dynamicColorEnabled) {
            return ColorResolver.resolve(context, android.R.color.system_accent1_500);
        }
        if (palette.primary == 0) {
            return ColorResolver.resolve(context, R.color.accent1_0500_indigo);
        }
        return palette.primary;
    }
}
