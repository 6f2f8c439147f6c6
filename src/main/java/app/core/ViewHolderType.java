package app.core;

/** The kind of list item a {@link ViewItemFactory} makes holders for. */
public final class ViewHolderType {
}
