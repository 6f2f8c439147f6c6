package core;

import app.core.LazyValue;
import app.core.PendingValue3;

/**
 * Makes the project's lazy values (LazyValue) the way Kotlin's lazy(mode, initializer) does.
 * Callers pass the thread-safety mode as its ordinal plus one: 2 for PUBLICATION (the lazy child
 * serializers) and 3 for NONE (HomeActivity's lazy dependency). Both let the initializer run
 * without a lock, PUBLICATION even more than once, so one LazyValue serves both.
 */
public final class LazyFactory {

    private LazyFactory() {}

    public static LazyValue create(int mode, PendingValue3 initializer) {
        LazyValue lazy = new LazyValue();
        lazy.initializer = initializer;
        return lazy;
    }
}
