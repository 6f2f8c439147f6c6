package app.core;

import java.util.Objects;

/**
 * An item of a sorted tile list. Its sort index places it, its layout resource is its view type,
 * and the list's diffing asks whether two items are the same item and whether they show the same
 * content.
 */
public abstract class DiffItem {
    /** Set once, when the item is placed in its list. */
    public SortIndex sortIndex;

    public DiffItem(SortIndex sortIndex) {
        this.sortIndex = sortIndex;
    }

    public abstract int getLayoutResource();

    public boolean matchesItem(Object other) {
        return areItemsTheSame((DiffItem) other);
    }

    /** By default the same item is an item of the same class at the same place. */
    public boolean areItemsTheSame(DiffItem other) {
        return other.getClass() == getClass() && Objects.equals(sortIndex, other.sortIndex);
    }

    public boolean matchesContent(Object other) {
        return isContentSameAs((DiffItem) other);
    }

    /** By default the content is the same when the items are equal. */
    public boolean isContentSameAs(DiffItem other) {
        return equals(other);
    }
}
