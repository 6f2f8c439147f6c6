package app.core;

import java.util.concurrent.Executor;

/** Executors that listeners are registered with. */
public final class DefaultDispatchers {
    /** Runs each callback at once on the thread that triggers it. */
    public static final Executor direct = DirectExecutor.INSTANCE;

    private DefaultDispatchers() {
    }
}
