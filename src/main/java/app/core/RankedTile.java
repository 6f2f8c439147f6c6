package app.core;

/**
 * A row of a dialog sheet's tile list (OrderedItem): ordered by rank, drawn from its own layout.
 * hasSameRank tells whether two rows are the same row, matches whether a row shows the same.
 */
public interface RankedTile extends Comparable {
    boolean matches(Object other);

    boolean hasSameRank(Object other);

    int getLayoutResId();
}
