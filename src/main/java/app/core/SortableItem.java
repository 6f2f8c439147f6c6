package app.core;

/** A row that its list orders by its type (see {@link Executors2#compare}): its icon, whether it is enabled, its type. */
public interface SortableItem extends Comparable<SortableItem> {
    int getIconRes();

    boolean isEnabled();

    int getTypeOrdinal();
}
