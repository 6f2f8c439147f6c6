package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Holds the default scheduler to which event loops hand their delayed tasks. */
public final class Channel_commonKt {
    public static final DelayedTaskScheduler DefaultScheduler = new DelayedTaskScheduler();

    private Channel_commonKt() {
    }

    /** Runs each delayed task on one background thread once its time has come. */
    public static final class DelayedTaskScheduler {
        private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "DefaultScheduler");
            thread.setDaemon(true);
            return thread;
        });

        /** now and the task's nanoTime are read on the same clock; a past time runs at once. */
        public void schedule(long now, ScheduledTask2 task) {
            this.executor.schedule(task, task.nanoTime - now, TimeUnit.NANOSECONDS);
        }
    }
}
