package app.core;

/**
 * Whether the weather may look up its location now: set while the weather is on (WEATHER_ENABLED
 * with the pro features unlocked), so that a lookup started before it was switched off stops.
 */
public final class LocationFlags {
    public static boolean enabled;

    private LocationFlags() {
    }
}
