package app.core;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One background load of a {@link TaskLoader}. {@code latch} opens once its result was delivered
 * or dropped; {@code state} is 1 while waiting to run, 2 while running and 3 once finished.
 */
public final class AsyncLoadTask {
    public final TaskLoader manager;
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final CountDownLatch latch = new CountDownLatch(1);
    public volatile int state = 1;

    public AsyncLoadTask(TaskLoader manager) {
        this.manager = manager;
    }
}
