package app.core;

/** The outcome of work that succeeded: the value it produced. */
public final class SuccessOutcome extends Event2 {
    public final Object value;

    public SuccessOutcome(Object value) {
        this.value = value;
    }
}
