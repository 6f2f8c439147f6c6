package app.core;

import java.util.Comparator;

import dralalio.launcher.util.SwitchCaseException;

/** The app's comparators, one class for several kinds. 0x1D: icon pack entries by label, ignoring case. */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 0x1D) {
            return String.CASE_INSENSITIVE_ORDER.compare(((IconPackItem) first).label.toString(),
                    ((IconPackItem) second).label.toString());
        }
        throw new SwitchCaseException(kind);
    }
}
