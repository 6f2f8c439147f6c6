/*
 * Passes adapter changes on to the registered RecyclerView data observers. Each notify method
 * walks the inherited observer list from the last registered to the first and calls the matching
 * callback with the range it was given; the two range-changed names both forward to
 * onItemRangeChanged.
 */
package app.core;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

/** Tells the data observers of an adapter which item ranges changed, were inserted or removed. */
public class AdapterObservable extends Observable<RecyclerView.AdapterDataObserver> {

    public boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    /** Observers are told in reverse order of registration. */
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // Counting down means an observer that unregisters itself during its callback only shifts
        // entries already told, so none still to be told is skipped.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    public void notifyRangeChanged(int positionStart, int itemCount, Object payload) {
        onItemRangeChanged(positionStart, itemCount, payload);
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onItemRangeChanged(positionStart, itemCount, payload);
    }

    public void notifyRangeInserted(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
        }
    }

    public void notifyRangeRemoved(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    public void notifyRangeMoved(int fromPosition, int toPosition) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            // A move always reports a single item, so notifyRangeMoved(2, 5) tells each observer
            // onItemRangeMoved(2, 5, 1).
            mObservers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
        }
    }
}
