package app.core;

/**
 * Marks what follows the scope of the current screen node (screen nodes and the scrollbar).
 */
public interface NodeScopeListener {
}
