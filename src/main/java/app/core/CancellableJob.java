package app.core;

/**
 * A launched coroutine's job (kotlinx's Job) as the debounced emitter holds it: it is cancelled
 * and asked whether it is still active.
 */
public interface CancellableJob extends kotlinx.coroutines.Job {
}
