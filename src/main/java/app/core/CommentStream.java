package app.core;

/**
 * The comments of an item's tile row, as CommentStreamFactory.create makes them for the row's
 * loader; each tile of the row (ToastActionItem) keeps it for the collection its render starts.
 */
public interface CommentStream {
}
