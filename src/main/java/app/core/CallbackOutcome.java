package app.core;

/**
 * What a finished task hands to its ResultCallback; here the failure it ended with.
 */
public final class CallbackOutcome {
    public final Throwable error;

    public CallbackOutcome(Throwable error) {
        this.error = error;
    }
}
