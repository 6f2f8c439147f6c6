package app.core;

import android.content.SharedPreferences;

/**
 * The icon shape settings: the chosen shape is kept in {@link #preferences} under
 * "dralalio.launcher.key.ICON_SHAPE" (3 by default); {@link #reshape} fits icons that have
 * their own shape into the chosen one.
 */
public final class IconShapeSettings {
    public final SharedPreferences preferences;
    public boolean reshape;

    public IconShapeSettings(SharedPreferences preferences, boolean reshape) {
        this.preferences = preferences;
        this.reshape = reshape;
    }
}
