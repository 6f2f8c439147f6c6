package app.core;

/** Holds the {@link PopupTheme} that popup tiles are drawn with; null until a theme is set. */
public class ThemeProviderImpl {
    public PopupTheme theme;
}
