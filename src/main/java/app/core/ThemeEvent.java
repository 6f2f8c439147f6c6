package app.core;

/** An event sent through the activity host: its kind and an optional payload. */
public final class ThemeEvent {
    public final int type;
    public final Object data;

    public ThemeEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
