package app.core;

/**
 * A state that a {@link ResultHandler} is handed: its status code and the data that goes with it.
 */
public final class StateEvent {
    public final int status;
    public final Object data;

    public StateEvent(int status, Object data) {
        this.status = status;
        this.data = data;
    }
}
