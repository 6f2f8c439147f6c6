package app.core;

import java.util.List;

/**
 * What the Anycons customize page ({@link AnyconsPageBuilder}) is opened with: the activity it
 * shows over, the style being customized, the glyphs its preview shows, the theme owner whose
 * colour the Material previews take ({@code overrideColorPalette}), the preference store whose
 * options say whether the page waits for Continue, the time after which a page without Continue
 * closes by itself, and where the chosen style is kept as the icon pack.
 */
public final class AnyconsCustomizer {
    public final ActivityContext activity;
    public final SelectionHolder style;
    public final List<Integer> previewGlyphs;
    public final ThemeChangeReceiver overrideColorPalette;
    public final Object preferences;
    public final long timeout;
    public final SelectionPreferences selection;

    public AnyconsCustomizer(ActivityContext activity, SelectionHolder style, List<Integer> previewGlyphs,
            ThemeChangeReceiver overrideColorPalette, PreferenceStore preferences, long timeout,
            SelectionPreferences selection) {
        this.activity = activity;
        this.style = style;
        this.previewGlyphs = previewGlyphs;
        this.overrideColorPalette = overrideColorPalette;
        this.preferences = preferences;
        this.timeout = timeout;
        this.selection = selection;
    }
}
