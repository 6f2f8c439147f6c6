package app.core;

/** Holds work that can be dropped at once, such as the widget binder's queued tasks. */
public interface Resettable {
    void reset();
}
