/*
 * Decodes and encodes the kotlinx.serialization weather forecast model from Java, using
 * Json.Default and the generated Companion serializers. One test decodes a forecast that has only
 * current and daily data. It checks the decoded values and the defaults for absent fields, then
 * encodes and decodes again. The other test expects MissingFieldException for fields that have no
 * default.
 */
package dralalio.launcher.backend.weather.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.core.EmptyList;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherForecastTest {
    /**
     * The JSON has no minutely or hourly arrays, and its daily condition has no description; the
     * default checks below rely on these gaps.
     */
    private static final String FORECAST = "{\"current\":{\"dt\":1700000000,\"temp\":21.5,"
            + "\"weather\":[{\"id\":800,\"description\":\"clear sky\",\"icon\":\"01d\"}]},"
            + "\"daily\":[{\"dt\":1700006400,\"temp\":{\"day\":20,\"min\":12,\"max\":23,\"night\":14,"
            + "\"eve\":18,\"morn\":13},\"weather\":[{\"id\":500,\"icon\":\"10d\"}],\"pop\":0.4}]}";

    @Test
    public void decodesForecastAndFillsDefaultsForAbsentFields() {
        WeatherForecast forecast = (WeatherForecast) Json.Default.decodeFromString(WeatherForecast.Companion.serializer(), FORECAST);

        // A delta of 0 asks for exact equality, which holds because 21.5 is exactly representable
        // as a float.
        assertEquals(21.5f, forecast.current.temp, 0f);
        WeatherCondition now = (WeatherCondition) forecast.current.conditions.get(0);
        assertEquals(800, now.id);
        assertEquals("clear sky", now.description);
        assertEquals("01d", now.icon);
        // absent lists take the shared empty list
        assertSame(EmptyList.INSTANCE, forecast.minutely);
        assertSame(EmptyList.INSTANCE, forecast.hourly);
        DailyWeatherDataPoint day = (DailyWeatherDataPoint) forecast.daily.get(0);
        assertEquals(23f, day.temperatures.max, 0f);
        // The JSON key pop lands in the day's precipitation field.
        assertEquals(0.4f, day.precipitation, 0f);
        // an absent description defaults to ""
        assertEquals("", ((WeatherCondition) day.conditions.get(0)).description);

        // defaults are left out when encoding
        String json = Json.Default.encodeToString(WeatherForecast.Companion.serializer(), forecast);
        // Json.Default does not encode properties that equal their defaults, so the empty minutely
        // list is not written.
        assertFalse(json.contains("minutely"));
        // Decoding the encoded text again still gives the one daily entry, so the written JSON is
        // read back by the same serializer.
        assertEquals(forecast.daily.size(), ((WeatherForecast) Json.Default.decodeFromString(
                WeatherForecast.Companion.serializer(), json)).daily.size());
    }

    @Test
    public void conditionWithoutIconAndForecastWithoutCurrentAreRejected() {
        // A condition needs its icon: decoding fails even though id is present.
        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(
                WeatherCondition.Companion.serializer(), "{\"id\":800}"));
        // A forecast needs current, and daily alone is not enough.
        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(
                WeatherForecast.Companion.serializer(), "{\"daily\":[]}"));
    }
}
