package app.core;

import java.util.Comparator;

import dralalio.launcher.util.SwitchCaseException;

/**
 * Orders purchase records by a base comparator, and records that it finds equal by a further
 * key. 5: by purchase time, oldest first; 6: by purchase token.
 */
public final class ChainedComparator implements Comparator<TaggedRecord> {
    public final int kind;
    public final Comparator<TaggedRecord> base;

    public ChainedComparator(int kind, Comparator<TaggedRecord> base) {
        this.kind = kind;
        this.base = base;
    }

    @Override
    public int compare(TaggedRecord first, TaggedRecord second) {
        int result = base.compare(first, second);
        if (result != 0) {
            return result;
        }
        switch (kind) {
            case 5:
                return Long.compare(first.timestamp, second.timestamp);
            case 6:
                return first.tag.compareTo(second.tag);
            default:
                throw new SwitchCaseException(kind);
        }
    }
}
