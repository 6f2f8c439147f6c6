package app.core;

/** The theme manager's listener list, where listeners of theme changes are added. */
public interface ThemeEventBus {

    void addListener(Object listener);
}
