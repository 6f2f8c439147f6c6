package dralalio.launcher.icon.icon_pack.anycons;

import dralalio.launcher.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The shade Material Anycons icons are coloured in, named on the style page by {@link #getNameRes()}. */
public enum AnyconsConfig$Material$Shade implements AnyconsConfig$AnyconsVariant {
    VIVID(R.string.anycons_material_shade_vivid);

    private static final EnumEntries<AnyconsConfig$Material$Shade> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int nameRes;

    AnyconsConfig$Material$Shade(int nameRes) {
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

    public static EnumEntries<AnyconsConfig$Material$Shade> getEntries() {
        return ENTRIES;
    }
}
