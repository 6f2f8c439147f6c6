package app.core;

import java.io.Serializable;

/**
 * The boxed result of a suspend call that answers a result (Kotlin's boxed Result): the value
 * it holds.
 */
public final class Failure implements Serializable {
    public final Object value;

    public Failure(Object value) {
        this.value = value;
    }

    /** The value result holds where it is boxed, else result itself. */
    public static Object unwrap(Object result) {
        return result instanceof Failure ? ((Failure) result).value : result;
    }
}
