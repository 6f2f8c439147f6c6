package app.core;

/**
 * What the weather's header loads with: the locator, the fetcher of the forecast, the store that
 * keeps what was fetched and the handler of location errors (the home page's weather scope).
 */
public final class LoaderState {
    public final WeatherLocatorImpl locator;
    public final WeatherFetcher fetcher;
    public final WeatherScope weatherStore;
    public final WeatherScope errorHandler;

    public LoaderState(WeatherLocatorImpl locator, WeatherFetcher fetcher, WeatherScope weatherStore, WeatherScope errorHandler) {
        this.locator = locator;
        this.fetcher = fetcher;
        this.weatherStore = weatherStore;
        this.errorHandler = errorHandler;
    }
}
