package app.core;

/** An item that stands for an entry to pin (a shortcut of the favourites) rather than a stored item. */
public interface FavoritesItem {
}
