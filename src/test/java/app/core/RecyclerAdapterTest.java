/*
 * Checks two RecyclerAdapter rules with a stub adapter that has no items. Stable ids can be
 * switched on while no observer is registered, and notifyItemChanged reports a one-item range with
 * no payload. Observers are registered directly on the adapter's observable, with no RecyclerView
 * involved.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecyclerAdapterTest {

    private static RecyclerAdapter emptyAdapter() {
        // No items and no binding. onCreateViewHolder returns null because the stub is never
        // attached to a list.
        return new RecyclerAdapter() {
            @Override
            public int getItemCount() {
                return 0;
            }

            @Override
            public void onBindViewHolder(ViewHolderItem holder, int position) {
            }

            @Override
            public ViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }
        };
    }

    /** Stable ids can only be switched on while nobody observes the adapter. */
    @Test
    public void stableIdsAreRefusedOnceObserved() {
        RecyclerAdapter adapter = emptyAdapter();
        adapter.setHasStableIds();
        assertTrue(adapter.hasStableIds);

        RecyclerAdapter observed = emptyAdapter();
        // A single registered observer is enough to make setHasStableIds throw
        // IllegalStateException.
        observed.observable.registerObserver(new RecyclerView.AdapterDataObserver() {
        });
        assertThrows(IllegalStateException.class, observed::setHasStableIds);
    }

    /** A changed item is reported as a range of one, without a payload. */
    @Test
    public void itemChangeIsReportedAsSingleRange() {
        RecyclerAdapter adapter = emptyAdapter();
        int[] range = new int[2];
        // Preset to a non-null value, so the null check shows the callback really ran and passed
        // no payload.
        Object[] payload = {"unset"};
        adapter.observable.registerObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object changePayload) {
                range[0] = positionStart;
                range[1] = itemCount;
                payload[0] = changePayload;
            }
        });
        // Position 4 on an empty adapter is passed on as given, giving the range [4, 1].
        adapter.notifyItemChanged(4);
        assertEquals(4, range[0]);
        assertEquals(1, range[1]);
        assertEquals(null, payload[0]);
    }
}
