package app.core;

/**
 * One queued request of an {@link ActionDispatcher}: the step (a field key or lifecycle action)
 * it asks the queue to run.
 */
public class RequestAction extends Event {
    public final Object action;

    public RequestAction(Object action) {
        this.action = action;
    }
}
