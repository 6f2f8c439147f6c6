package app.core;

/** What the activity host hands on to its users: the registry of the tasks that wait on it. */
public final class Dependency {
    public final ListenerRegistry<Runnable> registry = new ListenerRegistry<>();
}
