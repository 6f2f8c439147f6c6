package app.core;

/**
 * An entry of a tile list: the view type it is shown with, how many columns it spans, whether it
 * reacts to touch, and where it sorts among the other entries.
 */
public interface ListEntry extends Comparable {

    int getViewType();

    boolean isInteractive();

    int getColumns();

    int getSortOrder();

    int compareWith(ListEntry other);
}
