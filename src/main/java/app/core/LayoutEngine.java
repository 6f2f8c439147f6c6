package app.core;

/**
 * The layout engine as registered in the dependency module; users resolve it by this type and
 * hand it on.
 */
public interface LayoutEngine {
}
