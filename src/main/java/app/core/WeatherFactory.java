package app.core;

/** Makes the weather values the forecast shows from the readings of a data point. */
public final class WeatherFactory {
    private WeatherFactory() {
    }

    /** A temperature reading in degrees Celsius as it is shown, as "18°". */
    public static String create(float celsius) {
        return WeatherIcons.formatTemperature(celsius);
    }
}
