package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import dralalio.launcher.themes.ThemeFont$Assets;
import dralalio.launcher.themes.ThemeFont$Companion;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * The theme font's four variants that FontInflaterFactory gives the texts it inflates (regular,
 * bold, and the extravagant texts' two), at the main font scale; fontFlag is set while a font of
 * the app's own, not the system's, is in use.
 */
public final class FontStyles {
    /** The chosen font (a ThemeFont, in JSON); absent, the system's default font. */
    public static final String KEY_THEME_FONT = "dralalio.launcher.key.THEME_FONT";

    public final FontVariant regular;
    public final FontVariant bold;
    public final FontVariant extravagantRegular;
    public final FontVariant extravagantBold;
    public final boolean fontFlag;

    public FontStyles(FontVariant regular, FontVariant bold, FontVariant extravagantRegular,
            FontVariant extravagantBold, boolean fontFlag) {
        this.regular = regular;
        this.bold = bold;
        this.extravagantRegular = extravagantRegular;
        this.extravagantBold = extravagantBold;
        this.fontFlag = fontFlag;
    }

    /** The stored theme font, or null for the default one (also when it can't be read). */
    public static ThemeFontConstants readFont(SharedPreferences prefs) {
        String stored = prefs.getString(KEY_THEME_FONT, null);
        if (stored == null) {
            return null;
        }
        try {
            return (ThemeFontConstants) Json.Default.decodeFromString(serializer(), stored);
        } catch (RuntimeException e) {
            ErrorReporter.logThrowable(e);
            return null;
        }
    }

    /** Stores the theme font; the default one removes the setting. */
    public static void writeFont(SharedPreferences prefs, ThemeFontConstants font) {
        SharedPreferences.Editor editor = prefs.edit();
        if (font == null || font instanceof dralalio.launcher.themes.ThemeFont$Default) {
            editor.remove(KEY_THEME_FONT);
        } else {
            editor.putString(KEY_THEME_FONT, Json.Default.encodeToString(serializer(), font));
        }
        editor.commit();
    }

    @SuppressWarnings("unchecked")
    static KSerializer<Object> serializer() {
        return (KSerializer<Object>) ThemeFont$Companion.INSTANCE.serializer();
    }

    /**
     * The typeface of an app font (assets/fonts/ID-VARIANT.ttf), or null for the system's default
     * font and for a font that can't be loaded.
     */
    public static Typeface typefaceOf(Context context, ThemeFontConstants font) {
        if (!(font instanceof ThemeFont$Assets)) {
            return null;
        }
        ThemeFont$Assets assets = (ThemeFont$Assets) font;
        FontHandle handle = new FontResolver(new OwnerHolder(new ResolverState(context),
                new FontConfig(assets.id + "-" + assets.variant))).resolveFont();
        return handle == null ? null : handle.getTypeface();
    }

    /** The variants of the stored theme font at the stored main font scale. */
    public static FontStyles load(Context context, SharedPreferences prefs) {
        float scale = prefs.getFloat(HomeSettingsThemer.KEY_MAIN_FONT_SCALE, 1.0f);
        Typeface regular = typefaceOf(context, readFont(prefs));
        boolean own = regular != null;
        if (!own) {
            regular = Typeface.DEFAULT;
        }
        Typeface bold = Typeface.create(regular, Typeface.BOLD);
        FontVariant regularVariant = new FontVariant(regular, scale);
        FontVariant boldVariant = new FontVariant(bold, scale);
        return new FontStyles(regularVariant, boldVariant, regularVariant, boldVariant, own);
    }
}
