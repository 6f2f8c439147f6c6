package app.core;

/** The key of a launcher item (an item id and an item type); {@link IconSize} is the key class. */
public interface ItemKey {
}
