package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Hands out the executor that tasks are run on. */
public interface ExecutorProvider {
    Executor executor();

    /** A new executor that runs its tasks one at a time on a thread of its own. */
    static Executor newExecutor() {
        return Executors.newSingleThreadExecutor();
    }
}
