package dralalio.launcher.icon.icon_pack.anycons;

import dralalio.launcher.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The colours OutlineChroma Anycons icons are drawn in, named on the style page by {@link #getNameRes()}. */
public enum AnyconsConfig$OutlineChroma$ColorPalette implements AnyconsConfig$AnyconsVariant {
    APP_COLORS(R.string.anycons_color_palette_app_colors);

    private static final EnumEntries<AnyconsConfig$OutlineChroma$ColorPalette> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int nameRes;

    AnyconsConfig$OutlineChroma$ColorPalette(int nameRes) {
        this.nameRes = nameRes;
    }

    public final int getNameRes() {
        return nameRes;
    }

    /** The option is stored under its constant's name. */
    @Override
    public final String getSerialized() {
        return name();
    }

    public static EnumEntries<AnyconsConfig$OutlineChroma$ColorPalette> getEntries() {
        return ENTRIES;
    }
}
