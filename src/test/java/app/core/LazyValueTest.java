/*
 * Checks that LazyValue runs its initializer on the first getValue, reuses the result and clears
 * the initializer field afterwards.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazyValueTest {
    @Test
    public void initializerRunsOnceOnFirstGetAndIsDropped() {
        int[] calls = {0};
        LazyValue lazy = new LazyValue();
        lazy.initializer = () -> "made " + ++calls[0];

        // toString before any get shows the placeholder without running the initializer, since
        // calls is still 1 after two gets.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("made 1", lazy.getValue());
        assertEquals("made 1", lazy.getValue());
        assertEquals(1, calls[0]);
        assertNull(lazy.initializer);
    }
}
