package app.core;

/**
 * Marks the node an AnchorInfo of kind 0 is built for.
 */
public interface AnchorNode {
}
