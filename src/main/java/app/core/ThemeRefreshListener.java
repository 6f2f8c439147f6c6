package app.core;

/**
 * Told by the theme manager when the text colour mode or the colour palette changes. Every such
 * listener is also a {@link core.ThemeListener}, as the theme manager's list serves both.
 */
public interface ThemeRefreshListener extends core.ThemeListener {

    void onDarkTextChanged();

    void onColorPaletteChanged();
}
