/*
 * Checks that TimeRange2 derives end as start plus duration, 1,000 + 500 = 1,500. It also checks
 * that the value Long.MIN_VALUE + 1 in either start or duration passes through to end instead of
 * being added.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeRange2Test {
    private static final long UNSET = Long.MIN_VALUE + 1;

    @Test
    public void endIsStartPlusDurationAndUnsetCarriesOver() {
        assertEquals(1_500L, new TimeRange2(1_000L, 500L, Collections.emptyList()).end);
        assertEquals(UNSET, new TimeRange2(UNSET, 500L, Collections.emptyList()).end);
        assertEquals(UNSET, new TimeRange2(1_000L, UNSET, Collections.emptyList()).end);
    }
}
