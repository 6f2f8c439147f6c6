package app.core;

/** A task queued on an event loop, run when the loop takes it from its queue. */
public interface QueuedTask extends Runnable {
}
