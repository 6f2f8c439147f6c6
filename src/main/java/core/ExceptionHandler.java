package core;

import app.core.PendingValue3;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherForecast;

import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Builds WeatherForecast's lazy list serializers; kind picks the element type the way
 * ComponentFactory's kinds 10 to 12 do: 10 minutely, 11 hourly, 12 daily data points.
 */
public final class ExceptionHandler implements PendingValue3 {
    public final int kind;

    public ExceptionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        WeatherForecast.Companion companion = WeatherForecast.Companion;
        switch (kind) {
            case 10:
                return new ArrayListSerializer(MinutelyWeatherDataPoint.Companion.serializer());
            case 11:
                return new ArrayListSerializer(HourlyWeatherDataPoint.Companion.serializer());
            case 12:
                return new ArrayListSerializer(DailyWeatherDataPoint.Companion.serializer());
            default:
                throw new IllegalArgumentException("Unknown serializer kind " + kind);
        }
    }
}
