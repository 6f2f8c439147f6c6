package app.core;

import java.util.concurrent.Executor;

/** An executor made on first request, with the kind it was made for. */
public final class ExecutorHolder {
    public final int kind;
    public final Executor executor;

    public ExecutorHolder(int kind, Executor executor) {
        this.kind = kind;
        this.executor = executor;
    }
}
