package app.core;

import java.util.Calendar;

/**
 * The home screen clock's state as its settings sheet reads it: whether a home-screen widget has
 * taken the clock's place, which leaves the clock's switch unavailable. The clock tile reads it
 * too: with {@link #useCustomFormat} it draws the time of {@link #calendarValue} in the clock
 * model's patterns.
 */
public class ClockState implements StateData {
    /** Set while a widget replaces the clock. */
    public boolean disabledByWidget;
    /** Set while the tile draws the time held here instead of the clock model's own text. */
    public boolean useCustomFormat;
    /** The time (a Calendar) the tile draws while useCustomFormat is set. */
    public final PaletteStateHolder calendarValue = new PaletteStateHolder(Calendar.getInstance());
}
