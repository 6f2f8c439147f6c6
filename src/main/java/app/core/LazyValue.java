/*
 * Computes a value once from its initializer on first access and caches it, using the
 * UNINITIALIZED sentinel to mark the state before computation.
 */
package app.core;

import java.io.Serializable;

public final class LazyValue implements LauncherContext3, Serializable {
    public Object value = UninitializedValue.UNINITIALIZED;
    public PendingValue3 initializer;

    @Override
    public final Object getValue() {
        if (value == UninitializedValue.UNINITIALIZED) {
            value = initializer.invoke();
            // The initializer is cleared after its single use, and later calls return the cached
            // value. toString reports the value only once it has been computed and never triggers
            // computation.
            initializer = null;
        }
        return value;
    }

    @Override
    public final String toString() {
        return value != UninitializedValue.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
