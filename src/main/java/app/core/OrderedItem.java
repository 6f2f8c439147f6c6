/*
 * Orders, compares and hashes items by their integer rank alone; enabled takes no part. matches
 * defers to isCompatible, which accepts everything unless overridden.
 */
package app.core;

public abstract class OrderedItem implements RankedTile {
    public final int rank;
    public boolean enabled;

    public OrderedItem(int rank) {
        this.rank = rank;
    }

    @Override
    public boolean matches(Object other) {
        // The cast throws ClassCastException when other is not an OrderedItem.
        return isCompatible((OrderedItem) other);
    }

    @Override
    public final int compareTo(Object other) {
        OrderedItem item = (OrderedItem) other;
        // Negative when this rank is lower, e.g. rank 3 against rank 5 gives -2.
        return this.rank - item.rank;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderedItem)) return false;
        OrderedItem other = (OrderedItem) o;
        return this.rank == other.rank;
    }

    @Override
    public int hashCode() {
        return rank;
    }

    public boolean isCompatible(OrderedItem other) {
        return true;
    }

    @Override
    public final boolean hasSameRank(Object other) {
        OrderedItem item = (OrderedItem) other;
        return this.rank == item.rank;
    }
}
