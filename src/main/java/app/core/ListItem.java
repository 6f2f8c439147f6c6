package app.core;

/** An item of a list that a {@link ItemViewHolder} shows; each holder casts it to its own item class. */
public interface ListItem {
}
