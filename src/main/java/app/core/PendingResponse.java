package app.core;

/** A response still in flight; its listener gets the result unless it is detached (set to null). */
public final class PendingResponse {
    public Object listener;

    public PendingResponse(Object listener) {
        this.listener = listener;
    }
}
