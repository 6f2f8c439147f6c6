package core;

/** Told by the theme manager when the system switches between light and dark mode. */
public interface ThemeListener {

    void onDarkModeChanged();
}
