package dralalio.launcher.icon.icon_pack.anycons;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The colours a sticker icon is drawn in. */
public enum AnyconsConfig$Sticker$ColorPalette implements AnyconsConfig$AnyconsVariant {
    APP_COLORS,
    OPAL;

    private static final EnumEntries<AnyconsConfig$Sticker$ColorPalette> ENTRIES = EnumEntriesKt.enumEntries(values());

    /** The option is stored under its constant's name. */
    @Override
    public final String getSerialized() {
        return name();
    }

    public static EnumEntries<AnyconsConfig$Sticker$ColorPalette> getEntries() {
        return ENTRIES;
    }
}
