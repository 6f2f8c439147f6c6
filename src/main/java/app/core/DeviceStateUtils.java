/*
 * Static pass-throughs to Locale.toLanguageTag and PowerManager.isPowerSaveMode, each returning
 * the platform call's result unchanged.
 */
package app.core;

import android.os.PowerManager;

import java.util.Locale;

public abstract class DeviceStateUtils {
    public static String getLanguageTag(Locale l) {
        return l.toLanguageTag();
    }

    public static boolean isPowerSaveMode(PowerManager mgr) {
        return mgr.isPowerSaveMode();
    }
}
