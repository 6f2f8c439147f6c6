package app.core;

/**
 * Told of what can change how the icons look: a theme chosen, a theme event (dark mode), new
 * wallpaper colours, a refresh asked for, and the icon pack configuration's state.
 */
public interface ThemeEventListener {

    void onThemeChanged();

    void onThemeEvent();

    void onThemeRefresh();

    void checkWallpaperDependentPack();

    void onConfigChanged(ConfigState state);
}
