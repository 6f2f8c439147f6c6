package app.core;

/**
 * A holder whose item keeps its place in the grid: a drag of it onto its own cell ends the drag
 * (DragAwareLayout).
 */
public interface MysticLauncher {
}
