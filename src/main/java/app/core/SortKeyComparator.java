package app.core;

import java.util.Comparator;

import dralalio.launcher.util.SwitchCaseException;

/**
 * The purchase records' first sort keys, one class for several kinds. 27: records not yet
 * verified before verified ones (the sign-in order); 28: by purchase time, oldest first (the
 * earlier order).
 */
public final class SortKeyComparator implements Comparator<TaggedRecord> {
    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(TaggedRecord first, TaggedRecord second) {
        switch (kind) {
            case 27:
                return Boolean.compare(first.isVerified(), second.isVerified());
            case 28:
                return Long.compare(first.timestamp, second.timestamp);
            default:
                throw new SwitchCaseException(kind);
        }
    }
}
