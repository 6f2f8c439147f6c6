package app.core;

/** Where the shown weather comes from: its current entry, and a new fetch on request. */
public interface WeatherService {
    /** The entry shown now, or null when none was fetched. */
    WeatherData currentData();

    /** Fetches the weather again. */
    void refresh();
}
