package app.core;

/**
 * The layout engine as registered in the dependency module; users resolve it by this type and
 * hand it on.
 */
public interface LayoutEngine {

    /** What the engine lays its views out in (the engine itself unless it has another); title scopes are built for it. */
    default Object getContainer() {
        return this;
    }
}
