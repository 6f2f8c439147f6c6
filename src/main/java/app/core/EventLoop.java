/*
 * Dispatcher base that runs queued tasks one at a time and tracks users in a single packed
 * counter. Tasks go through enqueue into a lazily created WorkQueue, and processNextTask drains
 * one per call. incrementUseCount and release adjust the counter, and shutdown fires once it falls
 * to zero or below after a low-bit increment has set closing.
 */
package app.core;

public abstract class EventLoop extends DispatcherBase {
    public long activeCount;
    public boolean closing;
    public WorkQueue queue;
    public static final int STATE_IDLE = 0;

    public abstract long timeNanos();

    /**
     * The queue is created on the first enqueue, so an event loop that never receives a task never
     * allocates one.
     */
    public final void enqueue(QueuedTask task) {
        WorkQueue workQueue = this.queue;
        if (workQueue == null) {
            workQueue = new WorkQueue();
            this.queue = workQueue;
        }
        workQueue.addLast(task);
    }

    /**
     * Returns false both when no queue exists yet and when it is empty, so callers can loop until
     * false.
     */
    public final boolean processNextTask() {
        WorkQueue workQueue = this.queue;
        QueuedTask removeFirst = workQueue != null ? (QueuedTask) (workQueue.isEmpty() ? null : workQueue.removeFirst()) : null;
        if (removeFirst == null) {
            return false;
        }
        removeFirst.run();
        return true;
    }

    // counts in the upper 32 bits when useHighBits is set, otherwise in the lower bits
    public final void release(boolean useHighBits) {
        // Example: two high-bit increments and one low-bit increment give 8589934593;
        // release(false) leaves 8589934592, which is still above zero, so shutdown waits until the
        // high-bit users release too.
        long count = this.activeCount - (useHighBits ? 4294967296L : 1L);
        this.activeCount = count;
        if (count <= 0 && this.closing) {
            shutdown();
        }
    }

    /**
     * Only low-bit increments set closing, so shutdown is possible only after at least one such
     * increment.
     */
    public final void incrementUseCount(boolean useHighBits) {
        this.activeCount = (useHighBits ? 4294967296L : 1L) + this.activeCount;
        if (!useHighBits) {
            this.closing = true;
        }
    }

    public void scheduleResumeAt(long time, ScheduledTask2 task) {
        // Delegates to the shared DefaultScheduler rather than to this loop's own queue.
        Channel_commonKt.DefaultScheduler.schedule(time, task);
    }

    public abstract Thread thread();

    public abstract void shutdown();

    @Override // app.core.DispatcherBase
    public final DispatcherBase withLimit(int limit) {
        ColorResolver.setLimit(limit);
        return this;
    }
}
