/*
 * Value holder for a failed outcome that wraps a PvException. Equality compares the wrapped
 * exceptions through Objects2.equal, hashing uses the exception's own hashCode, and toString
 * renders it as Failed(exception=...).
 */
package app.core;

import dralalio.launcher.util.exception.PvException;

public final class FailedResult extends CoroutineLauncher {
    public final PvException cause;

    public FailedResult(PvException exception) {
        this.cause = exception;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FailedResult)) {
            return false;
        }
        FailedResult other = (FailedResult) o;
        return Objects2.equal(cause, other.cause);
    }

    @Override
    public final int hashCode() {
        return cause.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(exception=" + cause + ")";
    }
}
