package app.core;

/**
 * Kinds of tiles in a tile list.
 */
public enum TileType {
    BENEFITS_BUTTON
}
