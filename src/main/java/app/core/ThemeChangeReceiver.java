package app.core;

/**
 * The theme owner as its users receive it to follow theme changes; the app's one implementation
 * is WallpaperThemeManager, which callers reach through it.
 */
public interface ThemeChangeReceiver {
}
