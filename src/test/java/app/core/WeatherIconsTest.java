package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.WeatherCondition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The weather condition id and icon text pick the group and drawable the forecast shows. */
@RunWith(RobolectricTestRunner.class)
public class WeatherIconsTest {

    @Test
    public void conditionPicksGroupAndIcon() {
        // Sleet ids lie inside the snow range but keep their own group and icon.
        WeatherCondition sleet = new WeatherCondition("sleet", 611, "13d");
        assertEquals(4, WeatherIcons.conditionGroup(sleet));
        assertEquals(R.drawable.ic_weather_sleet, WeatherIcons.iconResource(sleet));
        // A clear sky picks the day or night drawable from the icon's last letter.
        assertEquals(R.drawable.ic_weather_clear_night,
                WeatherIcons.iconResource(new WeatherCondition("clear sky", 800, "01n")));
    }

    @Test
    public void precipitationChanceIsRoundedToTens() {
        assertEquals("40%", WeatherIcons.formatPrecipitation(0.37f, false));
        assertNull(WeatherIcons.formatPrecipitation(0.2f, false));
        assertEquals("20%", WeatherIcons.formatPrecipitation(0.2f, true));
    }
}
