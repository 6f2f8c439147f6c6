package app.core;

import java.util.concurrent.Callable;

/**
 * The work of a BackgroundTask, run by its future.
 */
public interface WorkerRunnable extends Callable {
}
