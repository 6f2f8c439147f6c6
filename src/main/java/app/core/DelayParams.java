package app.core;

/** An action to run once after a delay, in milliseconds (see {@link DelayKt#schedule}). */
public final class DelayParams {
    public final Runnable action;
    public final long delay;

    public DelayParams(Runnable action, long delay) {
        this.action = action;
        this.delay = delay;
    }
}
