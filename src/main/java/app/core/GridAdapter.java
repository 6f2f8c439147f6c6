package app.core;

/** An adapter whose items are laid out as cells of a grid (SpacingItemDecoration draws over it). */
public interface GridAdapter {
}
