package app.core;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda started with its receiver and its continuation (Kotlin's Function2).
 */
public interface SuspendFunction extends Function2<Object, Object, Object> {

    /**
     * Starts the lambda with two values, which it gets together as its receiver (a Pair of first
     * and second); continuation hears its result.
     */
    default Object invoke(Object first, Object second, Continuation<?> continuation) {
        return invoke(new Pair<>(first, second), continuation);
    }
}
