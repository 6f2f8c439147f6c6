package app.core;

/** The height in pixels a widget is asked to take. */
public final class WidgetSpec {
    public final int size;

    public WidgetSpec(int size) {
        this.size = size;
    }
}
