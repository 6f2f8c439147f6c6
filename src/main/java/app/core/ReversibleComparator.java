/*
 * Abstract comparator base whose reversedOrder wraps this instance in a ReversedComparator; both
 * constructors do nothing.
 */
package app.core;

import java.util.Comparator;

public abstract class ReversibleComparator implements Comparator {
    public ReversibleComparator() {
    }

    public ReversibleComparator reversedOrder() {
        return new ReversedComparator(this);
    }

    public ReversibleComparator(int i) {
    }
}
