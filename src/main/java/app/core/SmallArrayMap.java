package app.core;

import androidx.collection.ArrayMap;

/** An array-backed map for a small number of entries (androidx.collection.ArrayMap). */
public class SmallArrayMap<K, V> extends ArrayMap<K, V> {
    public SmallArrayMap(int capacity) {
        super(capacity);
    }
}
