package app.core;

/** The host whose resume, pause and stop a LifecycleListener is told of. */
public interface LifecycleHost {
}
