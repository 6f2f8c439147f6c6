package app.core;

import android.content.SharedPreferences;

/**
 * The weather setting's parts: where the weather app is started from (target), the preferences
 * that keep the setting, the flags writer and the weather service.
 */
public final class WeatherHolder {
    public final WeatherTarget target;
    public final SharedPreferences store;
    public final FlagWriter writer;
    public final WeatherService service;

    public WeatherHolder(WeatherTarget target, SharedPreferences store, FlagWriter writer, WeatherService service) {
        this.target = target;
        this.store = store;
        this.writer = writer;
        this.service = service;
    }

    /** Has the weather fetched again (the setting was just turned on). */
    public void refresh() {
        service.refresh();
    }
}
