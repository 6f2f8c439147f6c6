package core;

import android.util.SparseArray;

/** The view pools of an activity, keyed by layout resource id. */
public final class ViewPools {

    public final SparseArray<ViewPool> pools;

    public ViewPools(int initialCapacity) {
        this.pools = new SparseArray<>(initialCapacity);
    }
}
