package app.core;

/**
 * A loader whose loads run in the background and report back through {@link ResourceLoadHandler}:
 * {@code current} is the load running now, {@code pending} the one whose result is awaited, and
 * while {@code paused} results are not delivered to {@code listener}.
 */
public abstract class TaskLoader {
    public AsyncLoadTask current;
    public AsyncLoadTask pending;
    public boolean paused;
    public LoadCompleteListener listener;

    /** Starts the next queued load, if there is one and none is running. */
    public abstract void drain();
}
