/*
 * Wraps a non-null Throwable as a failure value. Construction first reads
 * FutureSupport.featureEnabled, then throws NullPointerException for a null cause.
 */
package app.core;

import java.util.Objects;

public final class FutureFailure {
    public final Throwable cause;

    static {
        new FutureFailure(new FallbackException("Failure occurred while trying to finish a future.", 0));
    }

    public FutureFailure(Throwable cause) {
        // read forces initialization of FutureSupport
        boolean featureEnabled = FutureSupport.featureEnabled;
        Objects.requireNonNull(cause);
        this.cause = cause;
    }
}
