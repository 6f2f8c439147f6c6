package app.core;

/**
 * What a background load posts to the main thread: the load it belongs to and, for a finished
 * load, its result in {@code args[0]}.
 */
public final class TaskResult {
    public final AsyncLoadTask loader;
    public final Object[] args;

    public TaskResult(AsyncLoadTask loader, Object... args) {
        this.loader = loader;
        this.args = args;
    }
}
