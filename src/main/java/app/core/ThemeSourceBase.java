package app.core;

/** A source of theme changes; {@link ThemeUpdatable} parts register in {@link #changes}. */
public abstract class ThemeSourceBase {
    public final ListenerList changes = new ListenerList();
}
