package app.core;

/** Renders item previews (row expansions, option sheets); bound once in the dependency module. */
public interface PreviewRenderer {
}
