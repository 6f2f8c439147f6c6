package dralalio.launcher.icon.icon_pack.anycons;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The colours Watercolor Anycons icons are painted in. */
public enum AnyconsConfig$Watercolor$ColorPalette implements AnyconsConfig$AnyconsVariant {
    APP_COLORS;

    private static final EnumEntries<AnyconsConfig$Watercolor$ColorPalette> ENTRIES = EnumEntriesKt.enumEntries(values());

    /** The option is stored under its constant's name. */
    @Override
    public final String getSerialized() {
        return name();
    }

    public static EnumEntries<AnyconsConfig$Watercolor$ColorPalette> getEntries() {
        return ENTRIES;
    }
}
