package dralalio.launcher.icon.icon_pack.anycons;

import dralalio.launcher.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The line thickness of Outline Anycons icons, named on the style page by {@link #getNameRes()}. */
public enum AnyconsConfig$Outline$Thickness implements AnyconsConfig$AnyconsVariant {
    THIN(R.string.anycons_line_thickness_thin),
    BOLD(R.string.anycons_line_thickness_bold);

    private static final EnumEntries<AnyconsConfig$Outline$Thickness> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int nameRes;

    AnyconsConfig$Outline$Thickness(int nameRes) {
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

    public static EnumEntries<AnyconsConfig$Outline$Thickness> getEntries() {
        return ENTRIES;
    }
}
