/*
 * Builder gathers candidates in an ArrayList, and build copies them into the array behind the
 * list, which get and size then read directly.
 */
package app.core;

import java.util.AbstractList;
import java.util.ArrayList;

/** The candidates a SizeMeasurer rated, in option order; read-only. */
public final class SizeCandidates extends AbstractList<SizeCandidate> {
    private final SizeCandidate[] items;

    public SizeCandidates(SizeCandidate[] items) {
        this.items = items;
    }

    @Override
    public SizeCandidate get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    /** Collects candidates one by one. */
    public static final class Builder {
        private final ArrayList<SizeCandidate> list = new ArrayList<>();

        public Builder add(SizeCandidate candidate) {
            list.add(candidate);
            return this;
        }

        /**
         * Each build gets its own array copy, so candidates added afterwards don't reach lists
         * already built.
         */
        public SizeCandidates build() {
            return new SizeCandidates(list.toArray(new SizeCandidate[0]));
        }
    }
}
