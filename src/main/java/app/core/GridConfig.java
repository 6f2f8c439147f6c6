package app.core;

/** The settings of a grid of items that a {@link SpacingItemDecoration} keeps its offsets for. */
public interface GridConfig {
}
