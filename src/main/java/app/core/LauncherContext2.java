package app.core;

/**
 * Launcher-wide context that node arguments carry and the dependency module provides; the nodes
 * only pass it on.
 */
public interface LauncherContext2 {
}
