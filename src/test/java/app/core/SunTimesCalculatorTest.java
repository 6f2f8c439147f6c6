/*
 * Checks SunTimesCalculator.calculateSunTimes, which takes a latitude, a longitude and an
 * epoch-millisecond instant and fills sunriseMillis, sunsetMillis and state. The state is 0 when
 * the instant lies between the two times and 1 after sunset. Where the sun never reaches the
 * twilight line, as in polar night, both times are -1 and the state is 1.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SunTimesCalculatorTest {

    /**
     * This is the tolerance, in milliseconds, allowed on each expected London time.
     */
    private static final long TEN_MINUTES = 10 * 60 * 1000L;

    /** The times are those of civil twilight: the sun six degrees below the horizon. */
    @Test
    public void londonMidsummerNoonIsBetweenCivilDawnAndDusk() {
        SunTimesCalculator calculator = new SunTimesCalculator();
        // Longitude -0.13 is about 31 seconds of solar time west of Greenwich, so the expected
        // 02:56 and 21:05 centre on roughly 12:00:30 UTC.
        calculator.calculateSunTimes(51.5, -0.13, Instant.parse("2024-06-21T12:00:00Z").toEpochMilli());

        assertEquals(0, calculator.state);
        assertEquals(Instant.parse("2024-06-21T02:56:00Z").toEpochMilli(), calculator.sunriseMillis, TEN_MINUTES);
        assertEquals(Instant.parse("2024-06-21T21:05:00Z").toEpochMilli(), calculator.sunsetMillis, TEN_MINUTES);
    }

    @Test
    public void polarNightGivesNoSunTimes() {
        SunTimesCalculator calculator = new SunTimesCalculator();
        calculator.calculateSunTimes(80.0, 15.0, Instant.parse("2024-12-21T12:00:00Z").toEpochMilli());

        assertEquals(1, calculator.state);
        assertEquals(-1L, calculator.sunriseMillis);
        assertEquals(-1L, calculator.sunsetMillis);
    }

    @Test
    public void afterSunsetTheSunCountsAsDown() {
        SunTimesCalculator calculator = new SunTimesCalculator();
        long night = Instant.parse("2024-06-21T23:00:00Z").toEpochMilli();
        calculator.calculateSunTimes(51.5, -0.13, night);

        assertEquals(1, calculator.state);
        // At 23:00 UTC, the reported sunset is that day's, already passed, not the next one.
        assertTrue(calculator.sunsetMillis < night);
    }
}
