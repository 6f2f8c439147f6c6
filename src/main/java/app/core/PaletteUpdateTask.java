package app.core;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * What one wallpaper palette update starts from: the stored wallpaper ids and reference colour
 * against the current ones, and the colours the platform reported, if any.
 */
public final class PaletteUpdateTask {
    public final WallpaperManager wallpaperManager;
    public final boolean forceRefresh;
    public final WallpaperColors colors;
    public final SharedPreferences prefs;
    public final Context context;

    /** The wallpaper id stored by the last update, -1 when none was. */
    public final int cachedId;
    /** The id of the system wallpaper now, -1 where the platform gives none. */
    public final int currentId;
    /** The wallpaper id stored before the last one, -1 when none was. */
    public final int fallbackId;
    /** The system accent stored by the last update, 0 when none was. */
    public final int previousId;
    /** The system accent now (Android 12), else 0. */
    public final int newId;

    public PaletteUpdateTask(WallpaperManager wallpaperManager, boolean forceRefresh, WallpaperColors colors, SharedPreferences prefs, Context context) {
        this.wallpaperManager = wallpaperManager;
        this.forceRefresh = forceRefresh;
        this.colors = colors;
        this.prefs = prefs;
        this.context = context;
        this.cachedId = prefs.getInt("dralalio.launcher.key.WALLPAPER_ID", -1);
        this.fallbackId = prefs.getInt("dralalio.launcher.key.WALLPAPER_ID_PREVIOUS", -1);
        this.previousId = prefs.getInt("dralalio.launcher.key.MATERIAL_YOU_PALETTE_REFERENCE_COLOR", 0);
        this.currentId = DebugFlags.wallpaperPolicySupported ? wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM) : -1;
        this.newId = DebugFlags.dynamicColorEnabled ? ColorResolver.resolve(context, android.R.color.system_accent1_500) : 0;
    }
}
