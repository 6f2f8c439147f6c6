package dralalio.launcher.icon.icon_pack.anycons;

import dralalio.launcher.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** How Outline Anycons icons are filled, named on the style page by {@link #getNameRes()}. */
public enum AnyconsConfig$Outline$FillType implements AnyconsConfig$AnyconsVariant {
    NO_FILL(R.string.anycons_outline_type_no_fill);

    private static final EnumEntries<AnyconsConfig$Outline$FillType> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int nameRes;

    AnyconsConfig$Outline$FillType(int nameRes) {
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

    public static EnumEntries<AnyconsConfig$Outline$FillType> getEntries() {
        return ENTRIES;
    }
}
