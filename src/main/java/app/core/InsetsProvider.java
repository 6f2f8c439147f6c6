package app.core;

/** The insets provider as the dependency module resolves it; ServiceFactory's services hold it. */
public interface InsetsProvider {
}
