package app.core

import android.util.LongSparseArray

/** A map from long keys to values (Android's LongSparseArray). */
class LongSparse(initialCapacity: Int) : LongSparseArray<Any?>(initialCapacity)
