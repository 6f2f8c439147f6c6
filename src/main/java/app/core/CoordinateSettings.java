package app.core;

import android.content.SharedPreferences;

/**
 * The weather's fixed location as the location field stores it: its coordinates in the preferences
 * WEATHER_LATITUDE and WEATHER_LONGITUDE; WEATHER_LOCATION_IS_DYNAMIC is off while one is set.
 */
public final class CoordinateSettings {
    public static final String LATITUDE_KEY = "dralalio.launcher.key.WEATHER_LATITUDE";
    public static final String LONGITUDE_KEY = "dralalio.launcher.key.WEATHER_LONGITUDE";
    public static final String DYNAMIC_KEY = "dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC";

    public final SharedPreferences preferences;

    public CoordinateSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The location typed last, or null while none is. */
    public CoordinateValue load() {
        if (!preferences.contains(LATITUDE_KEY) || !preferences.contains(LONGITUDE_KEY)) {
            return null;
        }
        return new CoordinateValue(preferences.getFloat(LATITUDE_KEY, 0f), preferences.getFloat(LONGITUDE_KEY, 0f));
    }

    public void save(CoordinateValue location) {
        preferences.edit()
                .putFloat(LATITUDE_KEY, location.latitude)
                .putFloat(LONGITUDE_KEY, location.longitude)
                .putBoolean(DYNAMIC_KEY, false)
                .apply();
    }
}
