package app.core;

/**
 * A source of theme changes; {@link ThemeUpdatable} parts register in {@link #changes}. The item
 * sheet holds it as its resource holder (the module binds it in that place).
 */
public abstract class ThemeSourceBase implements ResourceHolder {
    public final ListenerList changes = new ListenerList();
}
