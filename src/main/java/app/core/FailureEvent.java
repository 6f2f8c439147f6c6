package app.core;

/** The outcome of work that failed: what it failed with. */
public final class FailureEvent extends Event2 {
    public final Object value;

    public FailureEvent(Object value) {
        this.value = value;
    }
}
