package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Work run off the main thread whose result is delivered unless it was cancelled first.
 */
public abstract class BackgroundTask {
    public final AtomicBoolean cancelled = new AtomicBoolean();

    /**
     * Takes the result of the work (null when the work was cancelled).
     */
    public abstract void deliverResult(Object result);
}
