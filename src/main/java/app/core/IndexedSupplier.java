package app.core;

import android.util.LruCache;

/**
 * Values made on demand, the kind choosing which (as ObjectSupplier does; kind 18 is the same
 * cache as ObjectSupplier's kind 18).
 */
public final class IndexedSupplier implements PendingValue3 {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 18:
                // Holds at most 64 entries, evicting the least recently used.
                return new LruCache(64);
            default:
                throw new IllegalArgumentException("No value of kind " + kind);
        }
    }
}
