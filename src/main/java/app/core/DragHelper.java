package app.core;

/**
 * The action a screen node puts in the search toolbar while it is on top (its icon and hint);
 * BaseLauncherNode.getDragHelper returns null for a node without one.
 */
public interface DragHelper {
}
