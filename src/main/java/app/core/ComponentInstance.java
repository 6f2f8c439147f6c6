package app.core;

/** A component registered with a ComponentProvider. */
public interface ComponentInstance {
}
