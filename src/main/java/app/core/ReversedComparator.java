package app.core;

/**
 * The reversed view of a ReversibleComparator: compares in the opposite order, and reversing it
 * again gives the original back.
 */
public final class ReversedComparator extends ReversibleComparator {
    public final ReversibleComparator original;

    public ReversedComparator(ReversibleComparator original) {
        this.original = original;
    }

    @Override
    public int compare(Object first, Object second) {
        return this.original.compare(second, first);
    }

    @Override
    public ReversibleComparator reversedOrder() {
        return this.original;
    }
}
