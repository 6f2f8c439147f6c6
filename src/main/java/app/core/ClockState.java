package app.core;

/**
 * The home screen clock's state as its settings sheet reads it: whether a home-screen widget has
 * taken the clock's place, which leaves the clock's switch unavailable.
 */
public class ClockState {
    /** Set while a widget replaces the clock. */
    public boolean disabledByWidget;
}
