package app.core;

/** One entry of the weather data a WeatherService keeps, linked to the entry after it. */
public final class WeatherData {
    /** The entry after this one; null at the end. */
    public WeatherData next;

    public WeatherData nextData() {
        return next;
    }
}
