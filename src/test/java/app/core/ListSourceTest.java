/*
 * Checks that ListSource.snapshot copies its items, while getItemsFrom(0) returns the very list it
 * was built on.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListSourceTest {
    @Test
    public void snapshotIsACopyWhileItemsFromZeroAreTheLiveList() {
        List<Object> items = new ArrayList<>();
        items.add("a");
        ListSource source = new ListSource(1, items);

        // Taken with one item in the list, so adding b afterwards leaves the snapshot at size 1.
        List snapshot = (List) source.snapshot(null);
        items.add("b");

        assertEquals(1, snapshot.size());
        assertSame(items, source.getItemsFrom(0L));
        // An offset of -1 yields no items. compareOffset gives 0 for -1 but -1 for 0.
        assertTrue(source.getItemsFrom(-1L).isEmpty());
        assertEquals(0, source.compareOffset(-1L));
        assertEquals(-1, source.compareOffset(0L));
    }
}
