package core;

import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * The app icon shape chosen under "dralalio.launcher.key.ICON_SHAPE". Shape 1 follows the system's
 * adaptive icon mask, whose path data is kept under "dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH"
 * (the icon caches drop their icons when it changes).
 */
public final class IconShapeManagerImpl implements IconShapeManager {

    public final SharedPreferences preferences;

    public IconShapeManagerImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Stores the system's current icon mask path, which may change with the device theme; force
     * writes it even when unchanged, so the caches are told anyway. Nothing is stored where the
     * system names no mask.
     */
    public void applyShape(boolean force) {
        String path = systemMaskPath();
        if (path == null) {
            return;
        }
        if (force || !path.equals(preferences.getString("dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH", null))) {
            preferences.edit().putString("dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH", path).apply();
        }
    }

    /** The path data of the platform's config_icon_mask, or null when the platform has none. */
    static String systemMaskPath() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("config_icon_mask", "string", "android");
        if (id == 0) {
            return null;
        }
        String path = system.getString(id);
        return path.isEmpty() ? null : path;
    }
}
