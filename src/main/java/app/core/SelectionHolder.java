package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$AnyconsVariant;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.List;

/**
 * A selected Anycons icon style with its chosen options (variants, in the style's order). Its key
 * ({@link #getKey()}) is how the selection is stored: "~nld." and the style's name, then each
 * variant's name, all joined by dots (for example "~nld.MARBLE.WHITE"); {@link SelectionParser}
 * reads it back. themeDependent: the icons follow the theme, so a theme change redraws them.
 * hidden: the style is not offered in the icon pack list. active: set by {@link ActiveSelection}.
 */
public abstract class SelectionHolder {
    /** The prefix of every stored selection key. */
    public static final String KEY_PREFIX = "~nld.";
    public static final SelectionParser Companion = new SelectionParser();

    public final AnyconsStyle style;
    public final List<?> variants;
    public final boolean themeDependent;
    public final boolean hidden;
    public final boolean active;

    /** mask is the Kotlin default-arguments mask the styles pass; every argument here is given. */
    protected SelectionHolder(AnyconsStyle style, List<?> variants, boolean themeDependent, boolean hidden, int mask) {
        this(style, variants, themeDependent, hidden, false);
    }

    protected SelectionHolder(AnyconsStyle style, List<?> variants, boolean themeDependent, boolean hidden,
            boolean active) {
        this.style = style;
        this.variants = variants;
        this.themeDependent = themeDependent;
        this.hidden = hidden;
        this.active = active;
    }

    /** The key the selection is stored under (see the class comment). */
    public final String getKey() {
        StringBuilder key = new StringBuilder(KEY_PREFIX).append(style.name());
        for (Object variant : variants) {
            key.append('.').append(variantName(variant));
        }
        return key.toString();
    }

    private static String variantName(Object variant) {
        if (variant instanceof AnyconsConfig$AnyconsVariant) {
            return ((AnyconsConfig$AnyconsVariant) variant).getSerialized();
        }
        return variant instanceof Enum ? ((Enum<?>) variant).name() : String.valueOf(variant);
    }
}
