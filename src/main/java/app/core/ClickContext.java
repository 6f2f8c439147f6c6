package app.core;

/** Where a tap on a grid tile comes from: the adapter of the list that shows the tile. */
public interface ClickContext {
}
