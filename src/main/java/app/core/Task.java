package app.core;

/** A task that sets up its configuration when the dependency module hands it over (TaskDispatcher kind 13). */
public interface Task {
    void installConfig();
}
