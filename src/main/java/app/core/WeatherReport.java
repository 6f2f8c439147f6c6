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

    /** The current weather condition as it looks now at the place, or null when the forecast names none. */
    public WeatherCondition condition() {
        WeatherCondition condition = (WeatherCondition) CollectionMapper.firstOrNull(forecast.current.conditions);
        return condition == null ? null : atSun(condition, forecast.current.dt);
    }

    /**
     * The condition as it looks at time (epoch seconds) at the place: its icon's day ('d') or night
     * ('n') form follows the sun there, up or down (SunTimesCalculator).
     */
    public WeatherCondition atSun(WeatherCondition condition, long time) {
        SunTimesCalculator sun = new SunTimesCalculator();
        sun.calculateSunTimes(location.latitude, location.longitude, time * 1000L);
        String icon = condition.icon.isEmpty() ? condition.icon
                : condition.icon.substring(0, condition.icon.length() - 1) + (sun.state == 0 ? 'd' : 'n');
        return new WeatherCondition(condition.description, condition.id, icon);
    }

    /** The current temperature and condition, as "21° • clear sky". */
    public String summary() {
        String temperature = WeatherIcons.formatTemperature(forecast.current.temp);
        WeatherCondition condition = condition();
        return condition == null || condition.description.isEmpty() ? temperature : temperature + " • " + condition.description;
    }
}
