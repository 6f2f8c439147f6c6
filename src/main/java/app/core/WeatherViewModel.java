package app.core;

/** The weather screen's view model: the sheet callbacks its actions go through, and the event helper. */
public final class WeatherViewModel {
    public final SheetCallbacks callbacks;
    public final Analytics analytics;

    public WeatherViewModel(SheetCallbacks callbacks, Analytics analytics) {
        this.callbacks = callbacks;
        this.analytics = analytics;
    }
}
