package app.core;

import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.backend.weather.model.WeatherForecast;

/**
 * The weather fetched for a location: the forecast the weather server gave, and the place's
 * address where the location came with one (null for bare coordinates).
 */
public final class WeatherReport {
    public final CoordinateValue location;
    public final WeatherForecast forecast;
    public final String address;

    public WeatherReport(CoordinateValue location, WeatherForecast forecast, String address) {
        this.location = location;
        this.forecast = forecast;
        this.address = address;
    }

    /** The current weather condition, or null when the forecast names none. */
    public WeatherCondition condition() {
        return (WeatherCondition) CollectionMapper.firstOrNull(forecast.current.conditions);
    }

    /** The current temperature and condition, as "21° • clear sky". */
    public String summary() {
        String temperature = WeatherIcons.formatTemperature(forecast.current.temp);
        WeatherCondition condition = condition();
        return condition == null || condition.description.isEmpty() ? temperature : temperature + " • " + condition.description;
    }
}
