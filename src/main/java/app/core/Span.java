/*
 * Holds a start index, a count and a direction flag, and none of them can change.
 */
package app.core;

public final class Span {
    public final int start;
    public final int count;
    public final boolean ascending;

    /**
     * The parameters are taken in the order start, count, ascending.
     */
    public Span(final int start, final int count, final boolean ascending) {
        this.start = start;
        this.ascending = ascending;
        this.count = count;
    }
}
