package dralalio.launcher.icon.icon_pack.anycons;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The colours Marble Anycons icons are veined in. */
public enum AnyconsConfig$Marble$ColorPalette implements AnyconsConfig$AnyconsVariant {
    WHITE;

    private static final EnumEntries<AnyconsConfig$Marble$ColorPalette> ENTRIES = EnumEntriesKt.enumEntries(values());

    /** The option is stored under its constant's name. */
    @Override
    public final String getSerialized() {
        return name();
    }

    public static EnumEntries<AnyconsConfig$Marble$ColorPalette> getEntries() {
        return ENTRIES;
    }
}
