/*
 * Builds a weather value from one hourly data point when invoked, choosing temperature or
 * feels-like temperature by an integer kind fixed at construction.
 */
package app.core;

import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;

public final class HourlyWeatherSupplier implements PendingValue3 {
    public final int kind;
    public final HourlyWeatherDataPoint point;

    public HourlyWeatherSupplier(HourlyWeatherDataPoint point, int kind) {
        this.kind = kind;
        this.point = point;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 read temp and kind 1 reads feelsLike; every other value, including
        // negatives, falls to feelsLike, so kind 7 yields WeatherFactory.create(point.feelsLike).
        switch (this.kind) {
            case 0:
                return WeatherFactory.create(this.point.temp);
            case 1:
                return WeatherFactory.create(this.point.feelsLike);
            case 2:
                return WeatherFactory.create(this.point.temp);
            default:
                return WeatherFactory.create(this.point.feelsLike);
        }
    }
}
