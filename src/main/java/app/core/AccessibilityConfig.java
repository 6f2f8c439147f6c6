package app.core;

/**
 * The accessibility config as the dependency module resolves it; ServiceFactory's services hold it.
 */
public interface AccessibilityConfig {
}
