package app.core;

/** A FailureResult, under the name the decode branch of SwitchingProvider (case 24) gives it. */
public final class FailureValue extends FailureResult {
    public FailureValue(Throwable exception) {
        super(exception);
    }
}
